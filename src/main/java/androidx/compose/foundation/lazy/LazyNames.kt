package androidx.compose.foundation.lazy

import androidx.compose.ui.Modifier

/* Maps the compiled build's shrunk name of foundation's lazy-item helpers (a_2) onto LazyItemScope's public API. */
object a_2 {
    /** An object list item's box (app.ui.compose.ObjectEventLambda's kind 0): the list's full width. */
    fun b(scope: LazyItemScope): Modifier = with(scope) { Modifier.fillParentMaxWidth() }
}
