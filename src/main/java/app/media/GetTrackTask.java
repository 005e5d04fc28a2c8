/*
 * Callable that returns the track field of the player's internal exoPlayer object, read directly
 * with no state or thread check.
 */
package app.media;

import androidx.media2.player.MediaPlayer;

import java.util.concurrent.Callable;

public class GetTrackTask implements Callable{
    public final MediaPlayer player;

    @Override
    public Object call() {
        return player.exoPlayer.track;
    }

    public GetTrackTask(MediaPlayer player) {
        this.player = player;
    }
}
