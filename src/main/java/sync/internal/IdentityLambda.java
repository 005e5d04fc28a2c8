package sync.internal;

import ra.Function1;
import sa.Lambda;

public final class IdentityLambda extends Lambda implements Function1<Object, Object> {

    public static final IdentityLambda INSTANCE = new IdentityLambda();

    public IdentityLambda() {
        super(1);
    }

    @Override
    public final Object b(Object value) {
        return value;
    }

}
