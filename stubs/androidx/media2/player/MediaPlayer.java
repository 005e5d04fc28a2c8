// Stand-in for media2's player (androidx.media2 is not served): the state the app's player tasks read: the player
// state (idle until an item is prepared), the current item, the video size, the formats of the tracks and the bundled
// ExoPlayer it drives. Stopping returns it to idle with no item.
package androidx.media2.player;

import android.net.Uri;

import androidx.media2.exoplayer.external.Format;

import exo.InternalPlayer;

import java.util.ArrayList;
import java.util.List;

public class MediaPlayer {
    public static final int PLAYER_STATE_IDLE = 1001;

    public final InternalPlayer exoPlayer = new InternalPlayer();
    public final List<Format> trackFormats = new ArrayList<>();
    public Uri currentMediaItem;
    public int state = PLAYER_STATE_IDLE;
    public int videoWidth;
    public int videoHeight;

    public Uri getCurrentMediaItem() {
        return currentMediaItem;
    }

    public int getState() {
        return state;
    }

    public Format getTrackFormat(int index) {
        return trackFormats.get(index);
    }

    public void stop() {
        state = PLAYER_STATE_IDLE;
        currentMediaItem = null;
        trackFormats.clear();
        exoPlayer.track = null;
        exoPlayer.impl.duration = InternalPlayer.TIME_UNSET;
        exoPlayer.impl.position = 0;
    }
}
