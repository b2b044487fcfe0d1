@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package E0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.Updater

// Maps the compiled build's shrunk names of package E0 (the Compose runtime) onto the runtime's
// public API: the Composer, its members, and the node updater.

typealias p_2 = Composer

typealias Z_2<T> = MutableState<T>

fun Composer.X(key: Int) = startRestartGroup(key)

fun Composer.w() = endRestartGroup()

fun Composer.W(key: Int) = startReplaceableGroup(key)

/** Ends the current group, a node's when [isNode]. */
fun Composer.s(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

fun Composer.e(value: Int) = changed(value)

fun Composer.E(): Boolean = skipping

fun Composer.Q() = skipToGroupEnd()

@OptIn(InternalComposeApi::class)
val Composer.P: Int get() = compoundKeyHash
fun Composer.o(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.Z() = startReusableNode()
val Composer.O: Boolean get() = inserting
fun <T> Composer.n(factory: () -> T) = createNode(factory)
fun Composer.k0() = useNode()
fun Composer.M(): Any? = rememberedValue()

/** The restart lambda of a restart group, as ScopeUpdateScope.updateScope takes it. */
var ScopeUpdateScope.d: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("a restart scope's block is only set")
    set(block) = updateScope(block)

/** The runtime's top-level functions. */
object q_2 {
    fun W(flags: Int) = androidx.compose.runtime.updateChangedFlags(flags)

    /** Updater.set: sets the node's value once it changes. */
    fun <T, V> U(composer: Composer, setter: T.(V) -> Unit, value: V) = Updater<T>(composer).set(value, setter)
}

/** SkippableUpdater, which a node's modifier materializer receives. */
internal typealias D0_2 = app.compose.SkippableUpdater
