// Stand-in for media2's raw metadata frame (androidx.media2 is not served): a frame's bytes with its time.
package androidx.media2.player;

import androidx.media2.exoplayer.external.metadata.Metadata;

public final class ByteArrayFrame implements Metadata.Entry {
    public final long timestampUs;
    public final byte[] data;

    public ByteArrayFrame(long timestampUs, byte[] data) {
        this.timestampUs = timestampUs;
        this.data = data;
    }
}
