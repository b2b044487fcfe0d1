package runtime

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import cz.ixderen.arthur.data.model.oldv2app.GalleryItemV2
import gallery.GalleryCell
import gallery.GalleryListLambda

/** The gallery grid's cells: one a gallery item, spanned by GalleryListLambda's case 0, opening the pager at it. */
class GridItemContent(private val items: List<*>, private val navController: NavController, private val selection: Int) :
    (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        @Suppress("UNCHECKED_CAST")
        val span = GalleryListLambda(0, items) as LazyGridItemSpanScope.(Int) -> GridItemSpan
        scope.items(items.size, span = span) { index ->
            GalleryCell(navController as NavHostController, items[index] as GalleryItemV2, selection, index)
        }
    }
}
