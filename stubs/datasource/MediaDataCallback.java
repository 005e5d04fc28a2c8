// Stand-in for media2's data source callback (androidx.media2 is not served): the app hands the player its own
// random-access bytes through this; readAt gives the bytes read or -1 at the end, getSize -1 when unknown.
package datasource;

public abstract class MediaDataCallback {
    public abstract int readAt(long position, byte[] buffer, int offset, int size);

    public abstract long getSize();
}
