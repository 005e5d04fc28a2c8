/*
 * Singleton one-argument Kotlin function that returns its argument unchanged, null included;
 * super(1) declares its arity.
 */
package sync.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityLambda extends Lambda<Object> implements Function1<Object, Object> {

    public static final IdentityLambda INSTANCE = new IdentityLambda();

    public IdentityLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        return value;
    }

}
