package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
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
    val b: Modifier = Modifier.fillMaxSize()

    fun s(modifier: Modifier) = modifier.fillMaxSize()
}
