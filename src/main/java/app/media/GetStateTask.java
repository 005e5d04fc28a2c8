/*
 * Callable that returns the player's current state from getState, read without any checks.
 */
package app.media;

import androidx.media2.player.MediaPlayer;

import java.util.concurrent.Callable;

public class GetStateTask implements Callable {
    public final MediaPlayer player;
    @Override
    public Object call() {
       return player.getState();
    }

    public GetStateTask(MediaPlayer player) {
        this.player = player;
    }
}
