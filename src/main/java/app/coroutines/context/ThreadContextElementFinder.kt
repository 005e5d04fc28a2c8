/*
 * Serves as a fold step over a CoroutineContext that returns the first ThreadContextElement it
 * meets. Once the accumulator is non-null, later elements are ignored.
 */
package app.coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal object ThreadContextElementFinder : Function2<Any?, CoroutineContext.Element?, Any?> {
    override operator fun invoke(acc: Any?, element: CoroutineContext.Element?): Any? {
        var result = acc as ThreadContextElement<Any?>?
        if (result == null && element is ThreadContextElement<*>) result = element as ThreadContextElement<Any?>
        return result
    }
}
