@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package E0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope

// Maps the compiled build's shrunk names of package E0 (the Compose runtime) onto the runtime's
// public API.

typealias p_2 = Composer

typealias Z_2<T> = MutableState<T>

fun Composer.X(key: Int) = startRestartGroup(key)

fun Composer.w() = endRestartGroup()

fun Composer.W(key: Int) = startReplaceableGroup(key)

/** Ends the current group, a node's when [isNode]. */
fun Composer.s(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

fun Composer.e(value: Int) = changed(value)

fun Composer.E() = skipping

fun Composer.Q() = skipToGroupEnd()

/** The restart lambda of a restart group, as ScopeUpdateScope.updateScope takes it. */
var ScopeUpdateScope.d: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("a restart scope's block is only set")
    set(block) = updateScope(block)

object q_2 {
    fun W(flags: Int) = androidx.compose.runtime.updateChangedFlags(flags)
}
