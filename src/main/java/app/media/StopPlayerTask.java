package app.media;

import androidx.media2.player.d_2;

import java.util.concurrent.Callable;

public class StopPlayerTask implements Callable{
    public final d_2 player;
    @Override
    public Object call() {
        // Always returns null; the Callable form lets the call be submitted like the getter tasks.
        player.a.i();
        return null;
    }

    public StopPlayerTask(d_2 player) {
        this.player = player;
    }
}
