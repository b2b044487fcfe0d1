package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.common.util.InlineLayoutParts

// Maps the compiled build's shrunk names of this package onto foundation-layout's public API.

object a_2 {
    fun i(modifier: Modifier, paddingValues: PaddingValues) = modifier.padding(paddingValues)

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

    fun m(modifier: Modifier, size: Int) = modifier.size(size.dp)

    fun s(modifier: Modifier) = modifier.fillMaxSize()
}

/** BoxScope.matchParentSize. */
fun BoxScope.a(modifier: Modifier): Modifier = with(this) { modifier.matchParentSize() }

/** BoxScope.align. */
fun BoxScope.b(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }
