@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.common.util

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import app.compose.runComposable
import app.compose.valueOf
import app.settings.LocalSettings
import app.feed.FollowUsersFeature
import app.location.ThemeSettings
import app.navigation.AppViewModel
import app.repo.RepositoryHolder
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.StateFlow

// Maps the made-up names that the hand-driven screens of AppUtils (MainScaffold, LayoutScreen,
// AnimatedPanel, GameScreen) use for library members onto the libraries' public API; composables
// among them run on the caller's composer through app.compose.runComposable.

/** The home tab's view model, as MainScaffold reads it: its state is the profiles to follow. */
val FollowUsersFeature.uiState get() = followUsers

val AppViewModel.repository get() = repoContainer

val RepositoryHolder.settings get() = settingsStorage

/** The app's settings (ThemeSettings' kind 1 flow). */
val ThemeSettings.flow get() = firstLoader

/**
 * A composable lambda of the compiled build (a ComposableLambda, which is every FunctionN at once)
 * as the composable function type [F]; an `as` cast to a function type would check its arity
 * against the first FunctionN it implements.
 */
@Suppress("UNCHECKED_CAST")
fun <F> composableLambdaOf(lambda: Any): F = lambda as F

/** The pages of a pager's flow. */
typealias DataFlow = Flow<PagingData<Any>>

object PagingCollectors {
    fun collectItems(flow: DataFlow, composer: Composer): LazyPagingItems<Any> = valueOf(composer) { flow.collectAsLazyPagingItems() }
}

object ComposerEmpty {
    val empty: Any = Composer.Empty
}

/** The same marker, under the name ComposableContentLambda's tag 14 reads it by. */
val ComposerEmpty.instance: Any get() = empty

object ComposeRuntime {
    fun <T> collectAsState(flow: StateFlow<T>, composer: Composer): State<T> = valueOf(composer) { flow.collectAsState() }

    fun <T> collectAsState(flow: Flow<T>, composer: Composer): State<T?> = valueOf(composer) { flow.collectAsState(null) }

    fun mutableIntStateOf(value: Int) = androidx.compose.runtime.mutableIntStateOf(value)

    @Suppress("UNCHECKED_CAST")
    fun launchedEffect(key1: Any?, key2: Any?, block: Function2<Any?, Any?, Any?>, composer: Composer) =
        runComposable(composer, 0) { LaunchedEffect(key1, key2, block as suspend CoroutineScope.() -> Unit) }

    /** The context that rememberCoroutineScope gives its scope by default. */
    fun effectContext(composer: Composer): CoroutineContext = EmptyCoroutineContext

    internal fun <T> applyUpdate(composer: Composer, block: ComposeUiNode.(T) -> Unit, value: T) = Updater<ComposeUiNode>(composer).set(value, block)
}

fun Composer.endGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

fun Composer.changedFlag(value: Boolean) = changed(value)

fun Composer.currentLocalMap() = currentCompositionLocalMap

/** The restart lambda of a restart group, as ScopeUpdateScope.updateScope takes it. */
var ScopeUpdateScope.updateScope: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("a restart scope's block is only set")
    set(block) = updateScope(block)

/** The restart lambda of a restart group, as ScopeUpdateScope.updateScope takes it. */
var ScopeUpdateScope.block: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("a restart scope's block is only set")
    set(block) = updateScope(block)

object ComposableLambdas {
    fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda =
        androidx.compose.runtime.internal.composableLambda(composer, key, true, block)

    fun create(composer: Composer, key: Int, block: Any): ComposableLambda = composableLambda(composer, key, block)
}

object ThemeUtils {
    fun isDarkTheme(composer: Composer): Boolean = valueOf(composer) { app.ui.isDarkTheme() }
}

object AppLocals {
    val localSettings = LocalSettings
}

/** material3's Scaffold in its compiled form; [defaults] marks the arguments left at their defaults. */
object AppScaffold {
    @Suppress("UNCHECKED_CAST")
    fun scaffold(
        modifier: Modifier?,
        topBar: Any?,
        bottomBar: Any?,
        snackbarHost: Any?,
        floatingActionButton: Any?,
        floatingActionButtonPosition: Int,
        containerColor: Long,
        contentColor: Long,
        contentWindowInsets: WindowInsets?,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = runComposable(composer, 0) {
        val none: @Composable () -> Unit = {}
        Scaffold(
            modifier ?: Modifier,
            composableLambdaOf(topBar ?: none),
            composableLambdaOf(bottomBar ?: none),
            composableLambdaOf(snackbarHost ?: none),
            composableLambdaOf(floatingActionButton ?: none),
            contentWindowInsets = contentWindowInsets ?: ScaffoldDefaults.contentWindowInsets,
            content = composableLambdaOf(content),
        )
    }
}

object Transitions {
    fun slideInVertical(initialOffsetY: (Int) -> Int, defaults: Int): EnterTransition = slideInVertically(initialOffsetY = initialOffsetY)

    fun slideOutVertical(targetOffsetY: (Int) -> Int, defaults: Int): ExitTransition = slideOutVertically(targetOffsetY = targetOffsetY)

    fun fadeInTransition(animationSpec: Any?, defaults: Int): EnterTransition = fadeIn()

    fun fadeOutTransition(animationSpec: Any?, defaults: Int): ExitTransition = fadeOut()
}

fun EnterTransition.combine(other: EnterTransition) = this + other

fun ExitTransition.combine(other: ExitTransition) = this + other

object Arrangements {
    val top = Arrangement.Top
}

object AlignmentCompanion {
    val columnStart = Alignment.Start
    val boxTopStart = Alignment.TopStart
    val panelAlignment = Alignment.TopCenter
}

object ModifierCompanion {
    val instance: Modifier = Modifier
}

object ColumnPolicies {
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer): MeasurePolicy =
        InlineLayoutParts.columnMeasurePolicy(arrangement, alignment, composer)
}

object BoxPolicies {
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer): MeasurePolicy =
        InlineLayoutParts.boxMeasurePolicy(alignment, propagateMinConstraints, composer)
}

@OptIn(ExperimentalComposeUiApi::class)
internal object NodeCallbacks {
    val nodeFactory = ComposeUiNode.Constructor
    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
}

internal object LayoutFunctions {
    fun materializerOf(modifier: Modifier) = InlineLayoutParts.materializerOf(modifier)
}

fun BoxScope.b(modifier: Modifier, alignment: Alignment) = modifier.align(alignment)

/** The steps of an inlined layout that the compiled build shared between its callers. */
object LayoutHelpers {
    /** rememberCoroutineScope's remembered holder, stored on [composer]. */
    fun createCoroutineScope(context: CoroutineContext, composer: Composer): Any =
        InlineLayoutParts.coroutineScopeHolder(context, composer).also { composer.updateRememberedValue(it) }

    fun coroutineScopeOf(holder: Any?): CoroutineScope = InlineLayoutParts.coroutineScopeOf(holder)

    fun fillFraction(modifier: Modifier, fraction: Float) = modifier.fillMaxSize(fraction)

    /** Opens the groups [key1] and [key2] of an inlined remember and reads the remembered value. */
    fun rememberedIn(key1: Int, key2: Int, composer: Composer): Any? {
        composer.startReplaceableGroup(key1)
        composer.startReplaceableGroup(key2)
        return composer.rememberedValue()
    }

    internal fun setKeyHash(hash: Int, composer: Composer, value: Int, block: ComposeUiNode.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, block)
    }

    /** Applies a layout node's modifier and opens its content group [key]. */
    internal fun materialize(changed: Int, materializer: Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit>, updater: SkippableUpdater<ComposeUiNode>, composer: Composer, key: Int) {
        materializer(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }

    /** Closes an inlined layout's groups, a node where the flag says so. */
    fun endLayout(composer: Composer, vararg isNode: Boolean) = isNode.forEach { composer.endGroup(it) }
}

object GroupEnds {
    fun endLayoutGroups(composer: Composer, vararg isNode: Boolean): ScopeUpdateScope? {
        isNode.forEach { composer.endGroup(it) }
        return composer.endRestartGroup()
    }
}

object Saveables {
    @Suppress("UNCHECKED_CAST")
    fun rememberSaveable(inputs: Array<Any?>, saver: Saver<Any, out Any>?, key: String?, init: () -> Any, composer: Composer, changed: Int): Any =
        valueOf(composer) { rememberSaveable(*inputs, saver = (saver ?: autoSaver()) as Saver<Any, out Any>, key = key, init = init) }
}

object PagerStates {
    fun rememberPagerState(initialPage: Int, pageCount: () -> Int, composer: Composer, changed: Int): PagerState =
        valueOf(composer) { rememberPagerState(initialPage, 0f, pageCount) }

    /** foundation's HorizontalPager in the compiled build's argument order; only the state, modifier and pages are given. */
    @Suppress("UNCHECKED_CAST")
    fun horizontalPager(
        pageSpacing: Float, changed: Int, defaults: Int, composer: Composer, pageContent: Any, contentPadding: PaddingValues?,
        modifier: Modifier, pageSize: Any?, flingBehavior: Any?, key: Any?, verticalAlignment: Any?, state: PagerState, reverseLayout: Boolean,
    ) = runComposable(composer, 0) {
        HorizontalPager(state, modifier, pageContent = composableLambdaOf(pageContent))
    }
}
