package app.media;

import androidx.media2.player.d_2;

import java.util.concurrent.Callable;

public class GetStateTask implements Callable {
    public final d_2 player;
    @Override
    public Object call() {
       // Reads player.a.e() when the task runs, not at construction.
       return player.a.e();
    }

    public GetStateTask(d_2 player) {
        this.player = player;
    }
}
