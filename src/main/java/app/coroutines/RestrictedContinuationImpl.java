/*
 * Base for continuations that may only run with an empty coroutine context: the constructor
 * rejects a completion carrying any other context, and getContext always returns
 * EmptyCoroutineContext.INSTANCE.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class RestrictedContinuationImpl extends BaseContinuationImpl {
    public RestrictedContinuationImpl(Continuation<Object> completion) {
        super(completion);
        boolean hasEmptyContext = (completion == null
                || completion.getContext() == EmptyCoroutineContext.INSTANCE);
        if (!hasEmptyContext) {
            String message = "Coroutines with restricted suspension must have EmptyCoroutineContext";
            throw new IllegalArgumentException(message.toString());
        }
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
