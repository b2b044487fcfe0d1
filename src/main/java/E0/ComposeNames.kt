package E0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater

/*
 * Maps the compiled build's shrunk names of the Compose runtime (package E0) onto the library's
 * public API: the Composer, its members, and the node updater.
 */

typealias p_2 = Composer

fun Composer.E(): Boolean = skipping
fun Composer.Q() = skipToGroupEnd()
fun Composer.W(key: Int) = startReplaceableGroup(key)
@OptIn(InternalComposeApi::class)
val Composer.P: Int get() = compoundKeyHash
fun Composer.o(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.Z() = startReusableNode()
val Composer.O: Boolean get() = inserting
fun <T> Composer.n(factory: () -> T) = createNode(factory)
fun Composer.k0() = useNode()
fun Composer.M(): Any? = rememberedValue()

/** The runtime's top-level functions. */
object q_2 {
    /** Updater.set: sets the node's value once it changes. */
    fun <T, V> U(composer: Composer, setter: T.(V) -> Unit, value: V) = Updater<T>(composer).set(value, setter)
}

/** SkippableUpdater, which a node's modifier materializer receives. */
internal typealias D0_2 = app.compose.SkippableUpdater
