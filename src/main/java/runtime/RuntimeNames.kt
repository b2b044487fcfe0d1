package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState

/* The compiled build's made-up names of the Compose runtime (package runtime), mapped onto it. */

typealias ComposerImpl = Composer

/** Updater.set: the node's value, set once it changes. */
object Updater {
    fun <T, V> set(composer: Composer, setter: T.(V) -> Unit, value: V) = androidx.compose.runtime.Updater<T>(composer).set(value, setter)
}

/** Ends a group, or a node where [isNode]. */
fun Composer.end(isNode: Boolean) = app.compose.endGroups(this, isNode)

/** The Composer that hand-driven screens hold. */
typealias GroupComposer = Composer

/** Ends a group, or a node where [isNode]. */
fun Composer.endGroup(isNode: Boolean) = end(isNode)

/** The scope's recomposition block (ScopeUpdateScope.updateScope). */
var androidx.compose.runtime.ScopeUpdateScope.updateBlock: (Composer, Int) -> Unit
    get() = error("write-only")
    set(value) = updateScope(value)

object ComposerDefaults {
    val EMPTY = Composer.Empty
}

/** The runtime's functions, called on the Composer that hand-driven code holds. */
object RuntimeFunctions {
    fun <T> collectAsState(flow: kotlinx.coroutines.flow.StateFlow<T>, composer: Composer): androidx.compose.runtime.State<T> =
        app.compose.valueOf(composer) { flow.collectAsState() }

    /** LaunchedEffect(key, effect), the effect a suspend lambda of its scope. */
    @Suppress("UNCHECKED_CAST")
    fun launchedEffect(composer: Composer, effect: Any, key: Any?) = app.compose.runComposable(composer, 0) {
        androidx.compose.runtime.LaunchedEffect(key, effect as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }
}
