// Stand-in for the timed metadata of media2's bundled ExoPlayer (androidx.media2 is not served): a list of entries.
package androidx.media2.exoplayer.external.metadata;

public final class Metadata {
    public interface Entry {
    }

    public final Entry[] entries;

    public Metadata(Entry... entries) {
        this.entries = entries;
    }
}
