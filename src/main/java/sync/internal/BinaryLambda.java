package sync.internal;

import kotlin.jvm.internal.Intrinsics;
import ra.Function2;
import sa.Lambda;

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
