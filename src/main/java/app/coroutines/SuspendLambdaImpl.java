/*
 * Base for a suspend lambda that is both a continuation and a function object reporting its arity
 * through FunctionBase.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class SuspendLambdaImpl extends ContinuationImpl implements FunctionBase<Object> {
    public final int arity;

    @Override
    public int getArity() {
        return this.arity;
    }

    public SuspendLambdaImpl(int arity, Continuation<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    public SuspendLambdaImpl(int arity) {
        // With no completion the inherited context is null, so getContext on such an instance
        // fails its null check.
        this(arity, null);
    }

    @Override
    public String toString() {
        String rendered;
        // An instance without a completion renders as a lambda signature; one bound to a
        // completion uses the continuation's own description.
        if (this.getCompletion() == null) {
            rendered = Reflection.renderLambdaToString(this);
            Intrinsics.checkNotNullExpressionValue(rendered, "Reflection.renderLambdaToString(this)");
        } else {
            rendered = super.toString();
        }
        return rendered;
    }
}
