package app.coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * The thread context elements of a context, each with the value it replaced on the current thread at the same
 * index, filled by ThreadContextSnapshotUpdater and undone by restoreThreadContext.
 */
class ThreadContextSnapshot(@JvmField val context: CoroutineContext, n: Int) {
    @JvmField val values = arrayOfNulls<Any?>(n)
    @JvmField val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)
    @JvmField var index = 0
}
