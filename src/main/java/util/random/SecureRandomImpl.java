/*
 * Platform random whose backing java.util.Random is taken from a RandomStorage on every getImpl
 * call.
 */
package util.random;

import java.util.Random;

public final class SecureRandomImpl extends kotlin.random.AbstractPlatformRandom {
    public final RandomStorage implStorage = new RandomStorage();

    @Override
    public Random getImpl() {
        Object result = this.implStorage.get();
        // A null from storage throws here rather than at a later use.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "implStorage.get()");
        return (Random) result;
    }
}
