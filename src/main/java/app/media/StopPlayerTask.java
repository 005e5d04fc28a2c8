/*
 * Callable that stops the player when run and returns null, so a stop can be submitted like the
 * other player tasks.
 */
package app.media;

import androidx.media2.player.MediaPlayer;

import java.util.concurrent.Callable;

public class StopPlayerTask implements Callable{
    public final MediaPlayer player;
    @Override
    public Object call() {
        player.stop();
        return null;
    }

    public StopPlayerTask(MediaPlayer player) {
        this.player = player;
    }
}
