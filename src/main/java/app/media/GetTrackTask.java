package app.media;

import androidx.media2.player.d_2;

import java.util.concurrent.Callable;

public class GetTrackTask implements Callable{
    public final d_2 player;

    @Override
    public Object call() {
        // Reads the track when the task runs, not at construction.
        return player.a.g.track;
    }

    public GetTrackTask(d_2 player) {
        this.player = player;
    }
}
