package app.media;

import androidx.media2.player.d_2;
import androidx.media2.player.r_2;

import java.util.concurrent.Callable;

public class GetTrackFormatTask implements Callable {
    public final d_2 player;
    public final int index;

    @Override
    public Object call() {
        r_2 state = player.a;
        int index = this.index;
        // The index is fixed at construction and looked up only when the task runs; no range check
        // is done here.
        return state.j.a(index);
    }

    public GetTrackFormatTask(d_2 player, int index) {
        this.player = player;
        this.index = index;
    }

}
