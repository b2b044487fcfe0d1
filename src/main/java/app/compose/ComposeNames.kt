package app.compose

import E0.x

/* The compiled build's readable made-up names of Compose runtime classes (app.compose), mapped onto them. */
typealias Composer = androidx.compose.runtime.Composer
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

/** The Composer's skipping, asked as a function. */
fun Composer.skipping(): Boolean = skipping

/** Starts a replaceable group. */
fun Composer.startGroup(key: Int) = startReplaceableGroup(key)

/** Composer.skipping. */
fun Composer.isSkipping(): Boolean = skipping

/** A state whose value a hand-driven body reads (rememberUpdatedState's), of any type. */
typealias ValueState = androidx.compose.runtime.State<*>

/** The composer's reusing flag, which an inlined node clears before it sets the node's values (E0's x). */
var Composer.reusing: Boolean
    get() = throw UnsupportedOperationException("the reusing flag is only set")
    set(reusing) { x = reusing }

/** The runtime's statics under the holder name the restart lambdas call them by. */
object ComposeRuntime {
    /** updateChangedFlags: the changed flags a restarted call passes on. */
    fun updateChangedFlags(flags: Int): Int = ComposerUtils.changedFlags(flags)
}

/** material3's Text in its compiled form (app.ui.compose.TextHelper), under this package's made-up name. */
typealias TextHelper = app.ui.compose.TextHelper

/** A state of a Long, as a restart lambda names it (the search's last query time). */
typealias ObservableState = androidx.compose.runtime.MutableLongState

/** The runtime's defaults (runtime.ComposerDefaults: the empty slot) under app.compose's name. */
typealias ComposerDefaults = runtime.ComposerDefaults

/** Ends a replace group, or a node when [isNode]. */
fun Composer.endReplaceGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** A state of an Int, as a restart lambda names it (the feed's selected category). */
typealias SnapshotState = androidx.compose.runtime.MutableIntState

/* A float's state and its mutable form, as app.search's ComposableContentLambda tag 8 reads and sets them. */
typealias ObservableFloat = androidx.compose.runtime.FloatState
typealias MutableObservableFloat = androidx.compose.runtime.MutableFloatState

/** The composition's local values (Composer.currentCompositionLocalMap's). */
typealias CompositionLocalMap = androidx.compose.runtime.CompositionLocalMap

/** Composer.skipping, asked through its getter. */
fun Composer.getSkipping(): Boolean = skipping

/** A state's value, asked through its getter. */
fun androidx.compose.runtime.State<*>.getValue(): Any? = value

/** Updater.set on the node, under the name the hand-built boxes call. */
fun <T, V> ComposerUtils.updateNode(composer: Composer, setter: T.(V) -> Unit, value: V) = update(composer, setter, value)

/** Composer.currentCompositionLocalMap, asked as a function. */
fun Composer.currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap

/** Composer.currentCompositionLocalMap, asked through its getter. */
fun Composer.getCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap

/* The float and int states that MultiStepLambda's kinds 6 and 9 and the player's seek bar read and set. */
typealias AnimatableFloat = androidx.compose.runtime.MutableFloatState
typealias AnimatedIntState = androidx.compose.runtime.MutableIntState

/** Sets the float state's value. */
fun androidx.compose.runtime.MutableFloatState.update(value: Float) { floatValue = value }

/* MultiCaseLambda's cases 4 and 17: a state whose value is read, runtime's State. */
typealias StateValue<T> = androidx.compose.runtime.State<T>

// ---- app.home.ui.ComposeContentLambdaLibrary's names.

/** A state read through getValue, under its made-up name. */
typealias State = androidx.compose.runtime.State<*>

/** Composer.end(isNode): the node or the replaceable group closed (E0's s). */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

// ---- app.dispatch.UiActionLambda's kind 12: the runtime's empty slot marker, and the replaceable group closed.

/** Composer.Empty, the marker that rememberedValue returns for a slot that holds nothing yet. */
val ComposerEmpty: Any get() = Composer.Empty

/** Composer.end(isNode) under the name endReplaceableGroup. */
fun Composer.endReplaceableGroup(isNode: Boolean) = end(isNode)
