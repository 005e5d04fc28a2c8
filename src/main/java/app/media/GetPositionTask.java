package app.media;

import androidx.media2.player.d_2;
import androidx.media2.player.r_2;

import checks.StateChecks;
import exo.InternalPlayer;

import java.util.concurrent.Callable;

public class GetPositionTask implements Callable{
    public final d_2 player;

    @Override
    public Object call() {
        r_2 state = player.a;
        // Uses the same state and thread checks as GetDurationTask, but returns the position
        // unchanged with no mapping of unset values.
        StateChecks.checkState(state.c() != 1001);
        InternalPlayer videoRenderer = state.g;
        videoRenderer.verifyApplicationThread();
        return videoRenderer.impl.getCurrentPosition();
    }


    public GetPositionTask(d_2 player) {
        this.player = player;
    }
}
