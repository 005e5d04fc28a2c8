/*
 * Callable that returns the duration reported by the player's internal implementation. It first
 * requires that the player is not idle and that the call runs on the application thread.
 */
package app.media;

import androidx.media2.player.MediaPlayer;

import checks.StateChecks;
import exo.InternalPlayer;

import java.util.concurrent.Callable;

public class GetDurationTask implements Callable{
    public final MediaPlayer player;

    @Override
    public Object call() {
        StateChecks.checkState(player.getState() != MediaPlayer.PLAYER_STATE_IDLE);
        InternalPlayer videoRenderer = player.exoPlayer;
        videoRenderer.verifyApplicationThread();
        long result = videoRenderer.impl.getDuration();
        // the sentinel for an unset time is reported as -1
        if (result == -9223372036854775807L) {
            return -1L;
        }
        // Any other value, including zero, is returned as it is.
        return result;
    }

    public GetDurationTask(MediaPlayer player) {
        this.player = player;
    }






}
