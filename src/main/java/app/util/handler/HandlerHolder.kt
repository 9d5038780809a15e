package app.util.handler

import android.os.Handler

/**
 * A handler with its name and whether work already on the handler's thread runs at once.
 */
class HandlerHolder(val handler: Handler, val name: String?, val invokeImmediately: Boolean)
