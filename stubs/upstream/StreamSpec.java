// Stand-in for the data spec of media2's bundled ExoPlayer (not served): what to read, from where, how much
// (length -1 when open-ended).
package upstream;

import android.net.Uri;

public final class StreamSpec {
    public final Uri uri;
    public final long position;
    public final long length;

    public StreamSpec(Uri uri, long position, long length) {
        this.uri = uri;
        this.position = position;
        this.length = length;
    }
}
