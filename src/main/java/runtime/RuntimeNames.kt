package runtime

import androidx.compose.runtime.Composer

/* The compiled build's made-up names of the Compose runtime (package runtime), mapped onto it. */

typealias ComposerImpl = Composer

/** Updater.set: the node's value, set once it changes. */
object Updater {
    fun <T, V> set(composer: Composer, setter: T.(V) -> Unit, value: V) = androidx.compose.runtime.Updater<T>(composer).set(value, setter)
}

/** Ends a group, or a node where [isNode]. */
fun Composer.end(isNode: Boolean) = app.compose.endGroups(this, isNode)
