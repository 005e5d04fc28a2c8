package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Returns the calling thread's ThreadLocalRandom, so callers should not hand it to other threads.
 */
public final class ThreadLocalRandomProvider extends ta.a_2 {
    @Override
    public Random b() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        n3.b_2.u(current, "ThreadLocalRandom.current()");
        return current;
    }
}
