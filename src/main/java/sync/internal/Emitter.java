/*
 * Suspending callback that takes one value along with a continuation.
 */
package sync.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Emitter<T> {
    Object emit(T t, Continuation<? super Unit> continuation);
}
