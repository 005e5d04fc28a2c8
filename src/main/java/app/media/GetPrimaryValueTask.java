package app.media;

import androidx.media2.player.d_2;

import java.util.concurrent.Callable;

public class GetPrimaryValueTask implements Callable{

    public final d_2 player;

    @Override
    public Object call() {
        // Reads player.a.r when the task runs, not at construction.
        return  player.a.r;
    }

    public GetPrimaryValueTask(d_2 player) {
        this.player = player;
    }

}
