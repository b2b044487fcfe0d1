// Maps the compiled build's made-up names of the Compose runtime (package runtime: its Composer,
// state holders, the node updater, the remembered-value sentinel, collectAsState, mutableStateOf,
// LaunchedEffect and the restart scope) onto the runtime's public API.
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.structuralEqualityPolicy
import kotlinx.coroutines.flow.StateFlow

typealias ComposerImpl = Composer

/** The Composer that hand-driven screens hold. */
typealias GroupComposer = Composer
typealias ValueState<T> = State<T>
typealias MutableValueState<T> = MutableState<T>
/** A flag's state, as CompositeLambda cases 18 and 27 clear it. */
typealias StateValue = MutableState<Any?>

/** Updater.set: the node's value, set once it changes. */
object Updater {
    fun <T, V> set(composer: Composer, setter: T.(V) -> Unit, value: V) = androidx.compose.runtime.Updater<T>(composer).set(value, setter)
}

/** Ends a group, or a node where [isNode]. */
fun Composer.end(isNode: Boolean) = app.compose.endGroups(this, isNode)

/** Ends a group, or a node where [isNode]. */
fun Composer.endGroup(isNode: Boolean) = end(isNode)

/** The block a restart scope recomposes with (updateScope); only ever set. */
var ScopeUpdateScope.updateBlock: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("updateBlock is only set")
    set(block) = updateScope(block)

object ComposerDefaults {
    /** The value rememberedValue() gives before anything was remembered. */
    val EMPTY: Any? = Composer.Empty
}

object ComposerKeys {
    /** The value rememberedValue() gives before anything was remembered. */
    val EMPTY: Any? = Composer.Empty
}

object RuntimeConstant {
    val structuralPolicy: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

/** The runtime's functions, called on the Composer that hand-driven code holds. */
object RuntimeFunctions {
    /** collectAsState() of [flow] on [composer]. */
    fun <T> collectAsState(flow: StateFlow<T>, composer: Composer): State<T> =
        app.compose.valueOf(composer) { flow.collectAsState() }

    fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> =
        androidx.compose.runtime.mutableStateOf(value, policy)

    /** Updater.set: the node's value, set once it changes. */
    fun <T, V> setNodeValue(composer: Composer, setter: T.(V) -> Unit, value: V) = Updater.set(composer, setter, value)

    fun <T, V> applyUpdate(composer: Composer, setter: T.(V) -> Unit, value: V) = Updater.set(composer, setter, value)

    /** LaunchedEffect(key, effect), the effect a suspend lambda of its scope. */
    @Suppress("UNCHECKED_CAST")
    fun launchedEffect(composer: Composer, effect: Any, key: Any?) = app.compose.runComposable(composer, 0) {
        androidx.compose.runtime.LaunchedEffect(key, effect as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }
}

typealias RememberedValues = ComposerDefaults

/** The runtime's Updater.set and updateChangedFlags, as hand-driven layouts call them. */
object ComposeUtils {
    fun <T, V> update(composer: Composer, setter: T.(V) -> Unit, value: V) = Updater.set(composer, setter, value)

    fun updateChangedFlags(flags: Int) = E0.q_2.W(flags)
}

/** Only ever set false, around a node's update: disableReusing(). */
var Composer.reusing: Boolean
    get() = throw UnsupportedOperationException("reusing is only set")
    set(value) = if (value) enableReusing() else disableReusing()

/** The SkippableUpdater that a node's modifier materializer receives. */
internal typealias NodeUpdater = app.compose.SkippableUpdater

fun Composer.isSkipping(): Boolean = skipping

fun Composer.getCurrentCompositionLocalMap() = currentCompositionLocalMap

/** The Composer that the facade c's hand-driven screens hold. */
typealias UiComposer = Composer

/** The SkippableUpdater that a node's modifier materializer receives. */
internal typealias UpdaterScope = app.compose.SkippableUpdater

fun Composer.currentLocalMap() = currentCompositionLocalMap

fun Composer.changedInt(value: Int) = changed(value)

/** The block a restart scope recomposes with (updateScope); only ever set. */
var ScopeUpdateScope.block: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("block is only set")
    set(block) = updateScope(block)

/** The runtime's Updater.set, as facade c's hand-driven layouts call it. */
object RuntimeHelpers {
    fun <T, V> applySetter(composer: Composer, setter: T.(V) -> Unit, value: V) = Updater.set(composer, setter, value)

    fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> = RuntimeFunctions.mutableStateOf(value, policy)

    fun launchedEffect(composer: Composer, effect: Any, key: Any?) = RuntimeFunctions.launchedEffect(composer, effect, key)
}

typealias ComposerConstants = ComposerDefaults
typealias MutableStateHolder = MutableState<Any?>

object StatePolicy {
    val STRUCTURAL: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

fun Composer.changedBoolean(value: Boolean) = changed(value)

// ---- com.bumptech.glide.c.f (the home map page): a flow's state, the effect context and a state.
fun <T> RuntimeHelpers.collectAsState(flow: kotlinx.coroutines.flow.StateFlow<T>, composer: Composer) = RuntimeFunctions.collectAsState(flow, composer)

fun RuntimeHelpers.effectContext(composer: Composer): kotlin.coroutines.CoroutineContext = kotlin.coroutines.EmptyCoroutineContext

typealias ObservableState = State<Any?>
