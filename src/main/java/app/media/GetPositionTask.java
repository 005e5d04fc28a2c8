/*
 * Callable that returns the current playback position from the player's internal implementation,
 * after the same idle-state and thread checks as GetDurationTask, but with no sentinel conversion.
 */
package app.media;

import androidx.media2.player.MediaPlayer;

import checks.StateChecks;
import exo.InternalPlayer;

import java.util.concurrent.Callable;

public class GetPositionTask implements Callable{
    public final MediaPlayer player;

    @Override
    public Object call() {
        StateChecks.checkState(player.getState() != MediaPlayer.PLAYER_STATE_IDLE);
        InternalPlayer videoRenderer = player.exoPlayer;
        videoRenderer.verifyApplicationThread();
        return videoRenderer.impl.getCurrentPosition();
    }


    public GetPositionTask(MediaPlayer player) {
        this.player = player;
    }
}
