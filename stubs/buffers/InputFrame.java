// Stand-in for the decoder input buffer of media2's bundled ExoPlayer (androidx.media2 is not served): one
// sample's bytes and its time in microseconds.
package buffers;

import java.nio.ByteBuffer;

public class InputFrame {
    public ByteBuffer data;
    public long timeUs;
}
