/*
 * Callable that returns the player's track format for the index given at construction, which is
 * passed to getTrackFormat without a range check of its own.
 */
package app.media;

import androidx.media2.player.MediaPlayer;

import java.util.concurrent.Callable;

public class GetTrackFormatTask implements Callable {
    public final MediaPlayer player;
    public final int index;

    @Override
    public Object call() {
        int index = this.index;
        return player.getTrackFormat(index);
    }

    public GetTrackFormatTask(MediaPlayer player, int index) {
        this.player = player;
        this.index = index;
    }

}
