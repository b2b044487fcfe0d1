// Maps the compiled build's shrunk class a_2 of this package (ui's layout-id modifier) onto its
// public API.
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

object a_2 {
    /** Modifier.layoutId(layoutId). */
    fun c(modifier: Modifier, layoutId: Any): Modifier = modifier.layoutId(layoutId)
}
