package rx;

import io.reactivex.Flowable;

/**
 * The default buffer size of the reactive operators, as RxJava sets it (system property rx2.buffer-size, else 128).
 */
public final class BufferConfig {
    public static final int bufferSize = Flowable.bufferSize();

    private BufferConfig() {
    }
}
