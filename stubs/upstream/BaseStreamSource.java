// Stand-in for the base data source of media2's bundled ExoPlayer (not served): tracks one transfer at a time
// (the spec being read and the bytes moved) for the subclass's open/read/close.
package upstream;

public abstract class BaseStreamSource implements StreamSource {
    public final boolean isNetwork;
    public StreamSpec transferSpec;
    public long transferredBytes;

    protected BaseStreamSource(boolean isNetwork) {
        this.isNetwork = isNetwork;
    }

    protected final void transferInitializing(StreamSpec dataSpec) {
        transferSpec = null;
        transferredBytes = 0;
    }

    protected final void transferStarted(StreamSpec dataSpec) {
        transferSpec = dataSpec;
    }

    protected final void bytesTransferred(int bytes) {
        transferredBytes += bytes;
    }

    protected final void transferEnded() {
        transferSpec = null;
    }
}
