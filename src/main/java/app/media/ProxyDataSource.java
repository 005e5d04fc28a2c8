/*
 * Stream source that reads media bytes through a MediaDataCallback by absolute position, and
 * tracks the current position and how many bytes are left. open works out the byte count, read
 * moves both counters forward, and close clears the uri. The base class's transfer notifications
 * are sent at open, on each read and at close.
 */
package app.media;

import android.annotation.SuppressLint;
import android.net.Uri;

import java.io.EOFException;
import java.util.Objects;

import datasource.MediaDataCallback;
import upstream.BaseStreamSource;
import upstream.StreamSpec;

@SuppressLint("RestrictedApi")
public final class ProxyDataSource extends BaseStreamSource {

    public final MediaDataCallback upstream;

    public Uri uri;
    public long position;
    public long bytesRemaining;
    public boolean opened;

    public ProxyDataSource(MediaDataCallback upstream) {
        super(false);
        this.upstream = Objects.requireNonNull(upstream);
    }

    @Override
    public long open(StreamSpec dataSpec) {
        uri = dataSpec.uri;
        position = dataSpec.position;

        transferInitializing(dataSpec);

        final long length = upstream.getSize();
        // A requested length wins. Otherwise the count left is the known size minus the start, so
        // size 1000 opened at position 400 leaves 600; -1 means the length is unknown.
        if (dataSpec.length != -1L) {
            bytesRemaining = dataSpec.length;
        } else if (length != -1L) {
            bytesRemaining = length - position;
        } else {
            bytesRemaining = -1;
        }

        opened = true;
        transferStarted(dataSpec);
        return bytesRemaining;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws EOFException {
        if (readLength == 0) {
            return 0;
        } else if (bytesRemaining == 0) {
            return -1;
        } else {
            if (bytesRemaining != -1) {
                // The callback is never asked for more than remains, so the last read of a bounded
                // range stops at its end.
                readLength = (int) Math.min(bytesRemaining, (long) readLength);
            }
            final int bytesRead = upstream.readAt(position, buffer, offset, readLength);
            // With a known length, a negative result means the data ended early, so it throws;
            // with an unknown length it is the normal end of the stream.
            if (bytesRead < 0) {
                if (bytesRemaining != -1) {
                    throw new EOFException();
                } else {
                    return -1;
                }
            } else {
                position += bytesRead;
                if (bytesRemaining != -1) {
                    bytesRemaining -= bytesRead;
                }
                bytesTransferred(bytesRead);
                return bytesRead;
            }
        }
    }

    @Override
    public void close() {
        uri = null;
        if (opened) {
            opened = false;
            transferEnded();
        }
    }
}
