package app.coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// Yields the only ThreadContextElement, or the number of them when there are several
internal object ThreadContextCounter : Function2<Any?, CoroutineContext.Element?, Any?> {
    /**
     * Starting from 0: the first element replaces the 0 with itself. The second finds a non-Int
     * and yields 2. Each later one adds 1. Example: three elements give 3.
     */
    override operator fun invoke(acc: Any?, element: CoroutineContext.Element?): Any? {
        if (element is ThreadContextElement<*>) {
            val newAcc = acc as? Int ?: 1
            return if (newAcc == 0) element else newAcc + 1
        }
        return acc
    }
}
