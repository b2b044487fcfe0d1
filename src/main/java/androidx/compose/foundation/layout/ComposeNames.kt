package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.util.InlineLayoutParts

// Maps the compiled build's shrunk names of this package (foundation-layout's modifiers and Box
// scope) onto foundation-layout's public API.

/** Padding modifiers, in dp as floats; the set bits of the masks keep a side's default of 0. */
object a_2 {
    fun i(modifier: Modifier, padding: PaddingValues) = modifier.padding(padding)
    fun k(modifier: Modifier, horizontal: Float, vertical: Int) = modifier.padding(horizontal.dp, vertical.dp)
    fun j(modifier: Modifier, all: Float) = modifier.padding(all.dp)
    /* The same paddings in Dp, as ComposableContentLambda's tag 10 takes them from AppSpacing. */
    fun j(modifier: Modifier, all: androidx.compose.ui.unit.Dp) = j(modifier, all.value)
    fun n(modifier: Modifier, start: androidx.compose.ui.unit.Dp, top: Float, end: androidx.compose.ui.unit.Dp, bottom: androidx.compose.ui.unit.Dp, defaults: Int) =
        n(modifier, start.value, top, end.value, bottom.value, defaults)
    fun k(modifier: Modifier, horizontal: Float, vertical: Float) = modifier.padding(horizontal.dp, vertical.dp)
    /** Padding of whole dp (app.search.ScreenLambda2's dropdown items). */
    fun k(modifier: Modifier, horizontal: Int, vertical: Int) = modifier.padding(horizontal.dp, vertical.dp)
    fun l(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int) =
        modifier.padding(horizontal.dp, if (defaults and 2 != 0) 0.dp else vertical.dp)
    fun l(modifier: Modifier, horizontal: androidx.compose.ui.unit.Dp, vertical: Float, defaults: Int) = l(modifier, horizontal.value, vertical, defaults)
    fun m(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float) = modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
    fun n(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int) = modifier.padding(
        if (defaults and 1 != 0) 0.dp else start.dp, if (defaults and 2 != 0) 0.dp else top.dp,
        if (defaults and 4 != 0) 0.dp else end.dp, if (defaults and 8 != 0) 0.dp else bottom.dp,
    )
    /** The same with a bottom in Dp, as app.search.ScreenLambda2's kind 3 passes the app's spacing. */
    fun n(modifier: Modifier, start: Float, top: Float, end: Float, bottom: androidx.compose.ui.unit.Dp, defaults: Int) = n(modifier, start, top, end, bottom.value, defaults)
    fun n(modifier: Modifier, start: Float, top: androidx.compose.ui.unit.Dp, end: Float, bottom: Float, defaults: Int) = n(modifier, start, top.value, end, bottom, defaults)
}

/**
 * The type of fillMaxWidth's and fillMaxSize's element, which the library keeps private to its
 * file: its public type, Modifier.
 */
typealias FillElement = Modifier

object b {
    /** The scope that Box gives its content. */
    val a: BoxScope = InlineLayoutParts.boxScope()
}

object c {
    val a = Modifier.fillMaxWidth()
    val b = Modifier.fillMaxSize()
    fun u(modifier: Modifier) = modifier.fillMaxWidth()
    fun n(modifier: Modifier, width: Float, height: Float) = modifier.size(width.dp, height.dp)
    fun m(modifier: Modifier, size: Int) = modifier.size(size.dp)
    fun e(modifier: Modifier, height: Float) = modifier.height(height.dp)
    /** A height of whole dp (app.search.ScreenLambda2 kind 1's spacer). */
    fun e(modifier: Modifier, height: Int) = modifier.height(height.dp)
    fun s(modifier: Modifier) = modifier.wrapContentHeight()

    fun m(modifier: Modifier, size: Float) = modifier.size(size.dp)
    fun m(modifier: Modifier, size: androidx.compose.ui.unit.Dp) = modifier.size(size)
    fun p(modifier: Modifier, width: Float) = modifier.width(width.dp)

    /** wrapContentSize; the set bits of [defaults] keep its defaults (1 alignment, 2 unbounded). */
    fun t(modifier: Modifier, alignment: Alignment?, defaults: Int) = modifier.wrapContentSize(alignment ?: Alignment.Center)
}

/** BoxScope.matchParentSize. */
fun BoxScope.a(modifier: Modifier): Modifier = with(this) { modifier.matchParentSize() }

/** BoxScope.align. */
fun BoxScope.b(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }

// Added for app.home.ui's ComposeContentLambda: the same modifiers on Dp values.

/** Modifier.height of a Dp. */
fun c.e(modifier: Modifier, height: androidx.compose.ui.unit.Dp) = modifier.height(height)

/** Modifier.defaultMinSize(minHeight); the set bit 1 of [defaults] keeps the width's default (app.resultutil.AppScreens' missing-profile-data form's spacer). */
fun c.b(modifier: Modifier, minWidth: Float, minHeight: Float, defaults: Int) = modifier.defaultMinSize(minHeight = minHeight.dp)

/** BoxScope.align, through the Box scope's holder (app.dispatch.UiActionLambda's kind 18). */
fun b.b(modifier: Modifier, alignment: Alignment): Modifier = a.b(modifier, alignment)

// ---- gallery.PagerPageLambda case 0 (a cell of the gallery's grid).

/** The padding of [l] with a horizontal padding of whole dp. */
fun a_2.l(modifier: Modifier, horizontal: Int, vertical: Float, defaults: Int) = l(modifier, horizontal.toFloat(), vertical, defaults)

/** A square (aspectRatio of 1, the compiled build's call of it with its defaults folded in). */
fun a_2.d(modifier: Modifier) = modifier.aspectRatio(1f)

// ---- app.ui.follow.FollowContentLambda's kinds 7 and 8: the pickers' 'OK' padded by the theme's screen padding, horizontally (the 4 folds the vertical default in).
fun a_2.k(modifier: Modifier, horizontal: androidx.compose.ui.unit.Dp, defaults: Int) = modifier.padding(horizontal = horizontal)
