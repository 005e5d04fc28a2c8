/*
 * Switches thread-local state in and out for a coroutine context. prepareThreadContext installs
 * each ThreadContextElement's value and returns a token, and restoreThreadContext must later
 * receive that token. The token is noThreadElements when the context has no such elements, the
 * single element's old value when there is one, or a ThreadContextSnapshot otherwise.
 */
package app.coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import signal.SignalState

@JvmField
val noThreadElements = SignalState("NO_THREAD_ELEMENTS", 3)

fun CoroutineContext.prepareThreadContext(oldState: Any?): Any? {
    var oldState = oldState
    // A non-null argument is taken as an earlier count result: 0, a count, or the single element.
    if (oldState == null) oldState = this.fold(0, ThreadContextCounter)!!
    return when {
        oldState === 0 -> {
            noThreadElements
        }
        oldState is Int -> {
           this.fold(ThreadContextSnapshot(this, oldState,), ThreadContextSnapshotUpdater)
        }
        else -> (oldState as ThreadContextElement<Any?>).updateThreadContext(this) // slow-path
    }
}

fun CoroutineContext.restoreThreadContext(oldState: Any?) {
    if (oldState === noThreadElements) return // very fast path when there are no thread context elements
    if (oldState is ThreadContextSnapshot) { // fast path to restore multiple thread context elements
        // Restores in reverse of install order.
        for (i in oldState.elements.indices.reversed()) oldState.elements[i]!!.restoreThreadContext(this, oldState.values[i])
    } else {
        (this.fold(null,ThreadContextElementFinder) as ThreadContextElement<Any?>).restoreThreadContext(this, oldState)
    }
}
