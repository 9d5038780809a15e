package app.util.handler

import android.os.Build
import android.os.Handler
import android.os.Looper

/**
 * Holds the shared handler factory; the main-thread holder built here is not kept in any field.
 */
object HandlerFactory {

    init {
        // Builds the main-thread holder once; a failure here is ignored.
        runCatching {
            HandlerHolder(createHandler(Looper.getMainLooper(), true), null, false)
        }.getOrNull()
    }

    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler =
        if (async) {
            when {
                // createAsync is static, so it is invoked with a null receiver.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ->
                    Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                        .invoke(null, looper) as Handler

                else ->
                    // Falls back to a plain handler when the async constructor is not available.
                    try {
                        // Only NoSuchMethodException falls back; any other reflective failure
                        // propagates to the caller.
                        Handler::class.java.getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType
                        ).newInstance(looper, null, true)
                    } catch (e: NoSuchMethodException) {
                        Handler(looper)
                    }
            }
        } else {
            // Without async, the result is always a plain handler.
            Handler(looper)
        }
}
