/*
 * Prints as its name, and equality is identity, since equals is not overridden.
 */
package app.coroutines.context

/**
 * A named marker value, told apart from any state by identity.
 */
class ContextMarker(private val name: String) {
    override fun toString() = name
}
