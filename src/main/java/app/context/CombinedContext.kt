/*
 * Holds coroutine context elements as a left-nested chain, where element is the newest entry and
 * left holds the rest. plus folds in each incoming element, drops any existing element with the
 * same key, and re-attaches a ContinuationInterceptor so it stays outermost. get, size and
 * minusKey walk the chain from the outside in, while fold visits it from the innermost element
 * out.
 */
package app.context

import java.io.Serializable
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The code treats a left that is not a CombinedContext as a single Element, so left must never be
 * an empty context; plus and minusKey collapse to a bare element rather than build one.
 */
class CombinedContext(
    val left: CoroutineContext, val element: CoroutineContext.Element
) : CoroutineContext, Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Two contexts of equal size that hold the same elements are equal, whatever their nesting
        // order.
        if (other !is CombinedContext || other.size() != size()) return false
        // Every element of this context must be present in the other one
        var cur = this
        while (true) {
            if (other[cur.element.key] != cur.element) return false
            val next = cur.left
            if (next !is CombinedContext) {
                val last = next as Element
                return other[last.key] == last
            }
            cur = next
        }
    }

    operator override fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this else context.fold(this as CoroutineContext) { acc, element ->
            val removed = acc.minusKey(element.key)
            if (removed === EmptyCoroutineContext) element else {
                val interceptor = removed[ContinuationInterceptor]
                if (interceptor == null) CombinedContext(removed, element) else {
                    val left = removed.minusKey(ContinuationInterceptor)
                    if (left === EmptyCoroutineContext) CombinedContext(element, interceptor) else CombinedContext(CombinedContext(left, element), interceptor)
                }
            }
        }

    /**
     * Starts at 2 for this node's element and its non-combined tail, then adds one for each nested
     * node; ((A, B), I) gives 3.
     */
    fun size(): Int {
        var cur = this
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    /**
     * Left folds first, so elements are visited oldest to newest, and toString relies on that
     * order.
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R = operation(left.fold(initial, operation), element)

    /**
     * The outer element is checked first, so the interceptor that plus keeps outermost is found in
     * one step.
     */
    operator override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) cur = next else return next[key]
        }
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    /**
     * Returns this unchanged when the key is absent, and collapses to the bare element when only
     * that element remains.
     */
    override fun minusKey(key: Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    override fun toString(): String = "[" + fold("") { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    } + "]"
}
