// Stand-in for the media period id of media2's bundled ExoPlayer (androidx.media2 is not served): which period of a
// media source is meant, by its uid.
package androidx.media2.exoplayer.external.source;

public final class MediaPeriodId {
    public final Object periodUid;

    public MediaPeriodId(Object periodUid) {
        this.periodUid = periodUid;
    }
}
