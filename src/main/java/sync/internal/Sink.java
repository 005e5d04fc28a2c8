/*
 * Flow that takes values through suspending emit or through offer, which returns a boolean without
 * suspending.
 */
package sync.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface Sink<T> extends Flow<T>, Emitter<T> {
    @Override
    Object emit(T t, Continuation<? super Unit> continuation);

    boolean offer(T t);
}
