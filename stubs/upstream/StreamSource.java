// Stand-in for the data source interface of media2's bundled ExoPlayer (not served): open a spec, read bytes, close.
package upstream;

import android.net.Uri;

import java.io.IOException;

public interface StreamSource {
    interface Factory {
        StreamSource create();
    }

    long open(StreamSpec dataSpec) throws IOException;

    int read(byte[] buffer, int offset, int readLength) throws IOException;

    Uri getUri();

    void close() throws IOException;
}
