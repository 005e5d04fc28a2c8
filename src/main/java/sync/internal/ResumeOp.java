/*
 * Shared-flow slot that records a position and a waiting continuation for a QueueNode; the flow
 * calls both methods while holding its lock.
 */
package sync.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot;

public final class ResumeOp extends AbstractSharedFlowSlot {

    public Continuation<? super Unit> continuation;

    public long index = -1L;

    @Override
    public boolean allocateLocked(Object affected) {
        QueueNode node = (QueueNode) affected;
        long current = this.index;
        // A non-negative index means the slot is already taken, so allocation fails.
        if (current >= 0) {
            return false;
        }
        long j = node.nodeIndex;
        // For example, nodeIndex 7 with minIndex 9 lowers minIndex to 7, and the slot records 7.
        if (j < node.minIndex) {
            node.minIndex = j;
        }
        this.index = j;
        return true;
    }

    @Override
    public Continuation[] freeLocked(Object affected) {
        QueueNode node = (QueueNode) affected;
        long previous = this.index;
        this.index = -1L;
        this.continuation = null;
        // Resetting the index to -1 makes the slot allocatable again; the caller resumes the
        // continuations that removeAt returns.
        return node.removeAt(previous);
    }
}
