/*
 * Shared-flow slot whose whole state is the volatile _state field, where null marks the slot free;
 * STATE_UPDATER allows atomic updates of that field.
 */
package sync.internal;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowKt;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot;

public final class StateOp extends AbstractSharedFlowSlot {

    public static final AtomicReferenceFieldUpdater STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(StateOp.class, Object.class, "_state");

    public volatile Object _state = null;

    @Override
    public boolean allocateLocked(Object affected) {
        StateHolder holder = (StateHolder) affected;
        // Only a free slot can be taken, and taking it moves it to StateHolder.NONE.
        if (this._state == null) {
            this._state = StateHolder.NONE;
            return true;
        }
        return false;
    }

    @Override
    public Continuation[] freeLocked(Object affected) {
        StateHolder holder = (StateHolder) affected;
        // Freeing returns the empty resume array, so no continuation is resumed.
        this._state = null;
        return AbstractSharedFlowKt.EMPTY_RESUMES;
    }
}
