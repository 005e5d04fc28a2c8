// Stand-in for the format holder of media2's bundled ExoPlayer (androidx.media2 is not served): a sample read fills
// it with the stream's format when that format is new.
package androidx.media2.exoplayer.external;

public final class FormatHolder {
    public Format format;
}
