/*
 * Folds over a CoroutineContext to carry each ThreadContextElement's thread value in and out.
 * countAll, folded from 0, gives the size for a ThreadState; updateState then saves each element's
 * old value in fold order, and restoreState, run as a second fold in the same order, takes them
 * back. Both folds advance the shared index, so it must go back to 0 between them, or take reads
 * past the last slot. findElement, folded from null, keeps the first element found.
 */
package app.coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * The old thread values of a context's ThreadContextElements, kept in fold order while the
 * context is in force; index is the next slot to write or read.
 */
class ThreadState(val context: CoroutineContext, size: Int) {
    private val values = arrayOfNulls<Any?>(size)
    var index = 0

    fun save(value: Any?) {
        values[index++] = value
    }

    fun take(): Any? = values[index++]
}

/**
 * Counts the context's ThreadContextElements: the element itself when it is the only one, else
 * their number.
 */
val countAll: (Any?, CoroutineContext.Element) -> Any? = { countOrElement, element ->
    if (element !is ThreadContextElement<*>) countOrElement
    else {
        // From 0, the first element replaces 0 with itself; a second sees a non-Int, counts 1 and
        // returns 2, and a third returns 3.
        val count = countOrElement as? Int ?: 1
        if (count == 0) element else count + 1
    }
}

/** Puts each ThreadContextElement's value on the thread and keeps the old one. */
@Suppress("UNCHECKED_CAST")
val updateState: (ThreadState, CoroutineContext.Element) -> ThreadState = { state, element ->
    if (element is ThreadContextElement<*>) {
        state.save((element as ThreadContextElement<Any?>).updateThreadContext(state.context))
    }
    state
}

/** Gives each ThreadContextElement back the old value kept for it, in the same order. */
@Suppress("UNCHECKED_CAST")
val restoreState: (ThreadState, CoroutineContext.Element) -> ThreadState = { state, element ->
    if (element is ThreadContextElement<*>) {
        (element as ThreadContextElement<Any?>).restoreThreadContext(state.context, state.take())
    }
    state
}

/** Finds the first ThreadContextElement of the context. */
val findElement: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? =
    { found, element -> found ?: element as? ThreadContextElement<*> }
