/*
 * Callable that returns the player's stored videoHeight field, read directly without any check; it
 * is the height counterpart of GetPrimaryValueTask.
 */
package app.media;

import androidx.media2.player.MediaPlayer;

import java.util.concurrent.Callable;

public class GetSecondaryValueTask implements Callable {

    public final MediaPlayer player;
    @Override
    public Object call() {
        return player.videoHeight;
    }

    public GetSecondaryValueTask(MediaPlayer player) {
        this.player = player;
    }
}
