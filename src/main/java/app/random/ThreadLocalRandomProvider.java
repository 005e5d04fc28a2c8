/*
 * Backs Kotlin's platform random with the calling thread's ThreadLocalRandom.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider extends kotlin.random.AbstractPlatformRandom {
    @Override
    public Random getImpl() {
        // Fetched on every call, so each thread gets its own generator rather than one captured
        // instance.
        ThreadLocalRandom current = ThreadLocalRandom.current();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(current, "ThreadLocalRandom.current()");
        return current;
    }
}
