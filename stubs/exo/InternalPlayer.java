// Stand-in for the ExoPlayer bundled in media2 (androidx.media2 is not served): bound to the thread it was made on,
// it keeps the format of the track it renders, and its core keeps the item's duration (TIME_UNSET while unknown)
// and the playback position, in milliseconds.
package exo;

import android.os.Looper;

import androidx.media2.exoplayer.external.Format;

public class InternalPlayer {
    public static final long TIME_UNSET = -9223372036854775807L;

    public final Looper applicationLooper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
    public final Core impl = new Core();
    public Format track;

    public void verifyApplicationThread() {
        if (Looper.myLooper() != applicationLooper) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    public static class Core {
        public long duration = TIME_UNSET;
        public long position;

        public long getDuration() {
            return duration;
        }

        public long getCurrentPosition() {
            return position;
        }
    }
}
