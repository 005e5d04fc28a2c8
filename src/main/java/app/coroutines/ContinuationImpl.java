/*
 * Base for a suspended computation step that carries a coroutine context and caches the wrapper an
 * interceptor gives it. The context comes from the second constructor or, by default, from the
 * completion continuation it will resume. intercepted() looks up the ContinuationInterceptor in
 * that context once and keeps the result in interceptedContinuation. releaseIntercepted() later
 * hands that cached wrapper back to the same interceptor and then stores
 * CompletedContinuation.INSTANCE in the field.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.CompletedContinuation;
import kotlin.jvm.internal.Intrinsics;

public abstract class ContinuationImpl extends BaseContinuationImpl {
    public final CoroutineContext context;
    /**
     * Transient, so it is not serialized; null means intercepted() has not run yet, and this means
     * no wrapping happened.
     */
    public transient Continuation<Object> interceptedContinuation;

    public ContinuationImpl(Continuation<Object> completion) {
        // A null completion leaves the context null, and getContext then fails its null check.
        this(completion, completion != null ? completion.getContext() : null);
    }

    public ContinuationImpl(Continuation<Object> completion, CoroutineContext context) {
        super(completion);
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext context = this.context;
        Intrinsics.checkNotNull(context);
        return context;
    }

    public final Continuation<Object> intercepted() {
        Continuation intercepted = this.interceptedContinuation;
        if (intercepted == null) {
            CoroutineContext context = this.getContext();
            CoroutineContext.Element element = context.get(ContinuationInterceptor.Key);
            ContinuationInterceptor interceptor = (ContinuationInterceptor) element;
            // Without an interceptor (or when it declines), this continuation is used as is
            if (interceptor == null || (intercepted = interceptor.interceptContinuation(this)) == null) {
                intercepted = this;
            }

            this.interceptedContinuation = intercepted;
        }

        return intercepted;
    }

    @Override
    public void releaseIntercepted() {
        Continuation intercepted = this.interceptedContinuation;
        // Only a wrapper made by an interceptor is released; a continuation that stood for itself
        // needs nothing handed back.
        if (intercepted != null && intercepted != this) {
            CoroutineContext context = this.getContext();
            CoroutineContext.Element element = context.get(ContinuationInterceptor.Key);
            // The cached value differs from this only when an interceptor supplied it in
            // intercepted(), so that interceptor is expected to still be in the context.
            Intrinsics.checkNotNull(element);
            ((ContinuationInterceptor) element).releaseInterceptedContinuation(intercepted);
        }

        // Marks this continuation as completed so it is not released twice
        this.interceptedContinuation = CompletedContinuation.INSTANCE;
    }
}
