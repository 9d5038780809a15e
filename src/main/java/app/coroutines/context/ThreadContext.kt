/*
 * Installs a coroutine context's thread-local state and later undoes it: updateThreadContext
 * returns a token (ZERO, a ThreadState or an element's own state), which must be handed back to
 * restoreThreadContext so it can choose the matching undo.
 */
package app.coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

@JvmField
val ZERO = ContextMarker("ZERO")

fun CoroutineContext.updateThreadContext(oldState: Any?): Any? {
    val context = this
    val state = oldState ?: context.fold(0, countAll)!!
    return if (state === 0) ZERO
    else if (state is Int) context.fold(ThreadState(context, (state as Number).toInt()), updateState)
    else (state as ThreadContextElement<Any?>).updateThreadContext(context)
}

fun CoroutineContext.restoreThreadContext(oldState: Any?) {
    val context = this
    when {
        oldState === ZERO -> {  }
        oldState is ThreadState -> {
            // Rewinds index so the restoring fold starts from 0.
            oldState.index = 0
            context.fold(oldState, restoreState)
        }
        else -> {
            val element = context.fold(null, findElement) as ThreadContextElement<Any?>
            element.restoreThreadContext(context, oldState)
        }
    }
}
