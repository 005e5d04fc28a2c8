// Stand-in for a media period of media2's bundled ExoPlayer (androidx.media2 is not served): the playable part of a
// media source that one period id names.
package androidx.media2.exoplayer.external.source;

public interface MediaPeriod {
}
