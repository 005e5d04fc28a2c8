package sync.internal;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import app.context.Continuation;
import app.corner.ColorHelper;

public final class StateOp extends db.AbstractSharedFlowSlot {

    public static final AtomicReferenceFieldUpdater STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(StateOp.class, Object.class, "_state");

    public volatile Object _state = null;

    @Override
    public boolean allocateLocked(Object affected) {
        StateHolder holder = (StateHolder) affected;
        if (this._state == null) {
            this._state = ColorHelper.noneState;
            return true;
        }
        return false;
    }

    @Override
    public Continuation[] freeLocked(Object affected) {
        StateHolder holder = (StateHolder) affected;
        this._state = null;
        return a0.EmptyArray.GLOBAL;
    }
}
