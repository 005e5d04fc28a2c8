/*
 * Callable that returns the player's stored videoWidth field, read directly without any state or
 * thread check.
 */
package app.media;

import androidx.media2.player.MediaPlayer;

import java.util.concurrent.Callable;

public class GetPrimaryValueTask implements Callable{

    public final MediaPlayer player;

    @Override
    public Object call() {
        return  player.videoWidth;
    }

    public GetPrimaryValueTask(MediaPlayer player) {
        this.player = player;
    }

}
