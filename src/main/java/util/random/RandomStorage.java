package util.random;

import java.util.Random;

/**
 * Each thread's own Random, made on the thread's first get().
 */
public final class RandomStorage extends ThreadLocal<Random> {
    @Override
    protected Random initialValue() {
        return new Random();
    }
}
