/*
 * Singleton two-argument Kotlin function that reports whether its arguments are equal, using
 * Intrinsics.areEqual, so two nulls count as equal.
 */
package sync.internal;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class BinaryLambda extends Lambda implements Function2 {

    public static final BinaryLambda INSTANCE = new BinaryLambda();

    public BinaryLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

}
