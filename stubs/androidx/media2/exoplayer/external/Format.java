// Stand-in for the media format of media2's bundled ExoPlayer (androidx.media2 is not served): its MIME type.
package androidx.media2.exoplayer.external;

public final class Format {
    public final String sampleMimeType;

    public Format(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }
}
