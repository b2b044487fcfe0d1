package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.common.util.InlineLayoutParts

// Maps the compiled build's shrunk names of this package onto foundation-layout's public API.

object a_2 {
    fun i(modifier: Modifier, paddingValues: PaddingValues) = modifier.padding(paddingValues)

    fun j(modifier: Modifier, all: Float) = modifier.padding(Dp(all))

    fun k(modifier: Modifier, horizontal: Float, vertical: Float) = modifier.padding(Dp(horizontal), Dp(vertical))

    /** padding(horizontal, vertical); the sides that [defaults] marks are 0 already. */
    fun l(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int) = modifier.padding(Dp(horizontal), Dp(vertical))

    fun m(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float) = modifier.padding(Dp(start), Dp(top), Dp(end), Dp(bottom))

    /** padding(start, top, end, bottom); the sides that [defaults] marks are 0 already. */
    fun n(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int) =
        modifier.padding(Dp(start), Dp(top), Dp(end), Dp(bottom))
}

object b {
    /** The scope that Box gives its content. */
    val a: BoxScope = InlineLayoutParts.boxScope()
}

object c {
    val a = Modifier.fillMaxWidth()
    val b: Modifier = Modifier.fillMaxSize()

    fun e(modifier: Modifier, height: Float) = modifier.height(Dp(height))

    fun m(modifier: Modifier, size: Int) = modifier.size(size.dp)

    fun m(modifier: Modifier, size: Float) = modifier.size(Dp(size))

    fun p(modifier: Modifier, width: Float) = modifier.width(Dp(width))

    fun s(modifier: Modifier) = modifier.wrapContentHeight()

    /** wrapContentSize(align); [defaults] bit 0 keeps the centre. */
    fun t(modifier: Modifier, align: Alignment?, defaults: Int) = modifier.wrapContentSize(align ?: Alignment.Center)
}

/** BoxScope.matchParentSize. */
fun BoxScope.a(modifier: Modifier): Modifier = with(this) { modifier.matchParentSize() }

/** BoxScope.align. */
fun BoxScope.b(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }
