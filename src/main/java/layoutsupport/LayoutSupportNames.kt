// Maps the compiled build's made-up names of package layoutsupport onto foundation's public API.
package layoutsupport

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.runComposable

object LayoutSupport {
    /** LazyVerticalGrid in its compiled form; a null state or fling behaviour takes the default. */
    fun lazyGrid(
        columns: GridCells, modifier: Modifier, state: LazyGridState?, contentPadding: PaddingValues,
        horizontalArrangement: Arrangement.Horizontal, verticalArrangement: Arrangement.Vertical,
        flingBehavior: FlingBehavior?, reverseLayout: Boolean, content: (LazyGridScope) -> Unit,
        composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer, 0) {
        LazyVerticalGrid(
            columns, modifier, state ?: rememberLazyGridState(), contentPadding, reverseLayout, verticalArrangement,
            horizontalArrangement, flingBehavior ?: ScrollableDefaults.flingBehavior(), content = content,
        )
    }
}

// ---- helpers.ComposeHelpers.titledDialog: the dialog's modifier; nothing tells what it adds, so it is
// the modifier given.
fun LayoutSupport.dialogModifier(modifier: Modifier?): Modifier = modifier ?: Modifier
