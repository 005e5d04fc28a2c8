/*
 * Acts as the fold step that fills a ThreadContextSnapshot. For each ThreadContextElement, it
 * installs that element's value for the snapshot's context, stores the old value and the element
 * at the current index, and then advances the index.
 */
package app.coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal object ThreadContextSnapshotUpdater : Function2<Any?, CoroutineContext.Element?, Any?>{
    override operator fun invoke(acc: Any?, element: CoroutineContext.Element?): Any? {
        acc as ThreadContextSnapshot?
        if (element is ThreadContextElement<*>) {
            element as ThreadContextElement<Any?>
            val oldValue = element.updateThreadContext(acc!!.context)
            val index = acc.index
            acc.values[index] = oldValue
            acc.elements[index] = element
            acc.index = index + 1
        }
        return acc
    }
}
