/*
 * Callable that returns the player's current media item when run, so that the read can be
 * submitted to an executor.
 */
package app.media;

import androidx.media2.player.MediaPlayer;

import java.util.concurrent.Callable;

public class GetCurrentItemTask implements Callable {
    public final MediaPlayer player;
    @Override
    public Object call() {
        return player.getCurrentMediaItem();
    }

    public GetCurrentItemTask(MediaPlayer player) {
        this.player = player;
    }
}
