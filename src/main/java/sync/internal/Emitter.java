package sync.internal;

import ja.Unit;
import app.context.Continuation;

public interface Emitter<T> {
    Object emit(T t, Continuation<? super Unit> continuation);
}
