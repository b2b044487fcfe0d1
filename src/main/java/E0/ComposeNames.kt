@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package E0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.Updater
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.createCompositionCoroutineScope
import app.compose.valueOf
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

// Maps the compiled build's shrunk names of package E0 (the Compose runtime) onto the runtime's
// public API: the Composer, its members, and the node updater.

typealias p_2 = Composer

typealias Z_2<T> = MutableState<T>

/** MutableState's value setter, under its Java name, as the compiled build calls it. */
fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}

typealias Z0_2<T> = State<T>

/** The runtime's structural equality policy (structuralEqualityPolicy()). */
object U_2 {
    val X: androidx.compose.runtime.SnapshotMutationPolicy<Any?> = androidx.compose.runtime.structuralEqualityPolicy()
}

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
fun Composer.g(value: Any?) = changed(value)
fun Composer.d(value: Float) = changed(value)
fun Composer.i(value: Any?) = changedInstance(value)
fun Composer.h0(value: Any?) = updateRememberedValue(value)
@OptIn(InternalComposeApi::class)
fun <T> Composer.l(local: CompositionLocal<T>): T = consume(local)

/** The composer's reusing flag, which an inlined node clears (disableReusing) before it sets the node's values. */
var Composer.x: Boolean
    get() = throw UnsupportedOperationException("the reusing flag is only set")
    set(reusing) = if (reusing) enableReusing() else disableReusing()

/** The composer's empty slot, which rememberedValue() gives before anything was remembered. */
object l_2 {
    val a: Any? = Composer.Empty
}

typealias e0_2 = MutableIntState
fun MutableIntState.k(): Int = intValue

/** rememberCoroutineScope's remembered holder and its scope. */
internal typealias x_2 = CompositionScopedCoroutineScopeCanceller
internal val CompositionScopedCoroutineScopeCanceller.w: CoroutineScope get() = coroutineScope

/**
 * The slot writer's (H, while inserting) and reader's (F) current group, as the compiled build
 * reads them to find the marker that an early return ends its groups to: the composer's
 * currentMarker is the writer's group negated, or the reader's.
 */
@OptIn(InternalComposeApi::class)
class SlotPosition(private val composer: Composer) {
    val t: Int get() = -composer.currentMarker
    val i: Int get() = composer.currentMarker
}
val Composer.H get() = SlotPosition(this)
val Composer.F get() = SlotPosition(this)

/**
 * The restart lambda of a restart group, as ScopeUpdateScope.updateScope takes it; the compiled
 * build's restart lambdas give back Unit as Any?.
 */
var ScopeUpdateScope.d: (Composer, Int) -> Any?
    get() = throw UnsupportedOperationException("a restart scope's block is only set")
    set(block) = updateScope { composer, changed -> block(composer, changed) }

/** The runtime's top-level functions. */
object q_2 {
    /** mutableStateOf(value, policy). */
    fun N(value: Any?, policy: androidx.compose.runtime.SnapshotMutationPolicy<Any?>): MutableState<Any?> =
        androidx.compose.runtime.mutableStateOf(value, policy)

    fun W(flags: Int) = androidx.compose.runtime.updateChangedFlags(flags)

    /** rememberUpdatedState(value). */
    fun <T> Q(value: T, composer: Composer): State<T> = valueOf(composer) { rememberUpdatedState(value) }

    /** Updater.set: sets the node's value once it changes. */
    fun <T, V> U(composer: Composer, setter: T.(V) -> Unit, value: V) = Updater<T>(composer).set(value, setter)

    /** collectAsState() of [flow] on [composer]; its state is a MutableState (produceState's), as the compiled build hands it on as E0.Z_2. */
    @Suppress("UNCHECKED_CAST")
    fun <T> v(flow: StateFlow<T>, composer: Composer): MutableState<T> = valueOf(composer) { flow.collectAsState() } as MutableState<T>

    /** LaunchedEffect(key) running [block], a suspend lambda (scope, continuation). */
    @Suppress("UNCHECKED_CAST")
    fun d(composer: Composer, block: (Any?, Any?) -> Any?, key: Any?) =
        app.compose.runComposable(composer, 0) { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }

    /** The composition's coroutine scope, which rememberCoroutineScope remembers. */
    fun y(composer: Composer): CoroutineScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
}

/** SkippableUpdater, which a node's modifier materializer receives. */
internal typealias D0_2 = app.compose.SkippableUpdater

// ComposeLambdaDispatcher's cases 8 and 9 (app.followings): a composition local's provided value.
typealias p0_2 = androidx.compose.runtime.ProvidedValue<*>

// ---- The AppUtils hub's screens (app.resultutil.AppScreens): the restart scope, the local map and
// locals, and the runtime functions that their hand-driven layouts call.

/** The scope that endRestartGroup gives back. */
typealias r0_2 = ScopeUpdateScope

/** The composition's local map, which a hand-built node receives. */
typealias l0_2 = CompositionLocalMap

/** A composition local, as the hand-driven code holds it before it reads it. */
typealias a1_2 = androidx.compose.runtime.ProvidableCompositionLocal<*>

/** A state read for its value alone, whatever it holds. */
typealias StateOfAny = State<*>

/** collectAsState(initial, context) of [flow] on [composer]. */
fun <T> q_2.u(flow: kotlinx.coroutines.flow.Flow<T>, initial: T, context: kotlin.coroutines.CoroutineContext?, composer: Composer, changed: Int): State<T> =
    valueOf(composer) { flow.collectAsState(initial, context ?: EmptyCoroutineContext) }

/** Updater.set of one of the node's setters (l1.h_2), which the hand-driven code keeps under one type. */
@Suppress("UNCHECKED_CAST")
internal fun q_2.U(composer: Composer, setter: l1.h_2, value: Any?) =
    Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(value, setter as androidx.compose.ui.node.ComposeUiNode.(Any?) -> Unit)

// ---- app.ui.compose.ComposeSlotLambda's branch 8: a composition local's value.

/** ProvidableCompositionLocal.provides(value). */
infix fun <T> androidx.compose.runtime.ProvidableCompositionLocal<T>.a(value: T): androidx.compose.runtime.ProvidedValue<T> = provides(value)

// ---- app.resultutil.AppScreens.appNavHost and D6.AppUtils.EventDetailScreen: changed(Boolean).
fun Composer.h(value: Boolean) = changed(value)
// ---- app.search.MultiLambda's id 9.
/** A float state (a slider's value). */
typealias d0_2 = androidx.compose.runtime.MutableFloatState

// ---- gallery.PagerPageLambda case 1: the follows pager marks its page's tab.

/** Sets the int state's value. */
fun MutableIntState.l(value: Int) { intValue = value }

// ---- app.resultutil.AppScreens' dataScreen and mainScreen: a derived state and a disposable effect.

/** derivedStateOf(calculation). */
fun q_2.C(calculation: () -> Any?): State<Any?> = androidx.compose.runtime.derivedStateOf(calculation)

/** DisposableEffect(key) running [effect] on its scope (the block gives back its DisposableEffectResult). */
fun q_2.c(key: Any?, effect: (Any?) -> Any?, composer: Composer) = app.compose.runComposable(composer, 0) {
    androidx.compose.runtime.DisposableEffect(key) { effect(this) as androidx.compose.runtime.DisposableEffectResult }
}
