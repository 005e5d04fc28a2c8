/*
 * Stream source factory whose create gives a new ProxyDataSource on each call, all reading from
 * the same MediaDataCallback.
 */
package app.media;

import datasource.MediaDataCallback;
import upstream.StreamSource;

public class DataSourceFactory implements StreamSource.Factory {
    public final MediaDataCallback upstream;

    public DataSourceFactory(MediaDataCallback upstream) {
        this.upstream = upstream;
    }

    @Override
    public StreamSource create() {
        return new ProxyDataSource(upstream);
    }
}
