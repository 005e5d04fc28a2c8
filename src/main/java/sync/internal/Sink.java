package sync.internal;

import ja.Unit;
import app.context.Continuation;
import app.data.ConvertDialogView;

public interface Sink<T> extends ConvertDialogView, Emitter<T> {
    @Override
    Object emit(T t, Continuation<? super Unit> continuation);

    boolean offer(T t);
}
