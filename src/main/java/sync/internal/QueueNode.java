package sync.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowKt;

/**
 * The index state of a shared queue that its ResumeOp slots take and give back: nodeIndex is where a new
 * collector starts, minIndex the lowest index a collector still holds
 * (nodeIndex again once the collector holding it gives it back).
 */
public final class QueueNode {
    public long nodeIndex;
    public long minIndex = Long.MAX_VALUE;

    /**
     * Gives back a collector's index; returns the emitters to resume, none, since this queue never suspends one.
     */
    public Continuation<Unit>[] removeAt(long index) {
        if (index == minIndex) {
            minIndex = nodeIndex;
        }
        return AbstractSharedFlowKt.EMPTY_RESUMES;
    }
}
