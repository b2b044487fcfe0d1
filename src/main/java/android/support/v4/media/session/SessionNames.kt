package android.support.v4.media.session

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.common.Avatar
import app.common.SectionDivider
import app.common.util.PagerStates
import app.compose.runComposable

/*
 * Maps the compiled build's class b of this package, into which its shrinker merged statics of
 * the app's screens and of foundation, onto them: a person's avatar, the section divider and
 * foundation's HorizontalPager.
 */
object b {
    /** The avatar of [url]; the placeholder the compiled call leaves out is the avatar's own. */
    fun e(modifier: Modifier, url: String?, placeholder: Any?, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, 0) { Avatar(modifier, url) }

    /** The avatar of [url], called from a composable. */
    @androidx.compose.runtime.Composable
    fun e(modifier: Modifier, url: String?) = Avatar(modifier, url)

    /** The thin line between a screen's sections. */
    @androidx.compose.runtime.Composable
    fun a() = SectionDivider()

    /**
     * The grey person of a user without a photo (app.search.drawPlaceholderIcon), as its restart,
     * app.search.SemanticsTextLambda's kind 3, calls it: the first commit calls two composables of
     * no arguments in compiled form, UiHelpers.showPlaceholderText, whose restart is kind 2, and this one.
     */
    fun b(changed: Int, composer: Composer) = runComposable(composer, changed) { app.search.drawPlaceholderIcon() }

    /** Size(width, height): the area a rectangle is drawn in, from its top left (app.search.MultiLambda's id 6). */
    fun h(width: Float, height: Int) = androidx.compose.ui.geometry.Size(width, height.toFloat())

    /** HorizontalPager in the compiled build's argument order; only the state, modifier and pages are given. */
    fun c(
        pageSpacing: Float, changed: Int, defaults: Int, composer: Composer, pageContent: Any, contentPadding: PaddingValues?,
        modifier: Modifier?, pageSize: Any?, flingBehavior: Any?, key: Any?, verticalAlignment: Any?, state: PagerState, reverseLayout: Boolean,
    ) = PagerStates.horizontalPager(pageSpacing, changed, defaults, composer, pageContent, contentPadding, modifier ?: Modifier, pageSize, flingBehavior, key, verticalAlignment, state, reverseLayout)
}

/** The avatar of [url], as app.map.DispatchLambda's variant 3 calls it; the content scale it passes is the avatar's own (it crops). */
@androidx.compose.runtime.Composable
fun b.e(modifier: Modifier, url: String?, contentScale: androidx.compose.ui.layout.ContentScale) = Avatar(modifier, url)

// ---- app.search.MultiCaseLambda's case 27: a content on its spec.

/** [content] on [modifier] (app.spec.SpecContent). */
fun b.i(spec: app.spec.ContentSpec, modifier: Modifier, content: androidx.compose.runtime.internal.ComposableLambda, composer: Composer, changed: Int) =
    runComposable(composer, 0) { app.spec.SpecContent(spec, modifier) { content(androidx.compose.runtime.currentComposer, 0) } }

// ---- app.ui.follow.FollowContentLambda's kind 2: b.f is the detail tab's restart target, home.DetailTab (written from its callers).
fun b.f(navController: androidx.navigation.NavHostController, tabsController: androidx.navigation.NavHostController, state: main.MainState, padding: PaddingValues, callbacks: home.DetailTabCallbacks, composer: Composer, changed: Int) =
    home.DetailTab(navController, tabsController, state, padding, callbacks, composer, changed)

// ---- app.ui.follow.FollowContentLambda's kind 9: b.h of two floats, Size(width, height), the crop frame's size.
fun b.h(width: Float, height: Float) = androidx.compose.ui.geometry.Size(width, height)
