package app.media;

import androidx.media2.player.MediaPlayer;

import checks.StateChecks;
import exo.InternalPlayer;

import java.util.concurrent.Callable;

public class GetPositionTask implements Callable{
    public final MediaPlayer player;

    @Override
    public Object call() {
        MediaPlayer state = player;
        // Uses the same state and thread checks as GetDurationTask, but returns the position
        // unchanged with no mapping of unset values.
        StateChecks.checkState(state.getState() != 1001);
        InternalPlayer videoRenderer = state.exoPlayer;
        videoRenderer.verifyApplicationThread();
        return videoRenderer.impl.getCurrentPosition();
    }


    public GetPositionTask(MediaPlayer player) {
        this.player = player;
    }
}
