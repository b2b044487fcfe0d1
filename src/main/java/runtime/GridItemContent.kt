package runtime

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.common.util.composableLambdaOf
import gallery.PagerPageLambda
import gallery.GalleryListLambda

/** The gallery grid's cells: one a gallery item, spanned by GalleryListLambda's case 0, opening the pager at it. */
class GridItemContent(private val items: List<*>, private val navController: NavController, private val selection: Int) :
    (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        @Suppress("UNCHECKED_CAST")
        val span = GalleryListLambda(0, items) as LazyGridItemSpanScope.(Int) -> GridItemSpan
        // Each cell is the first commit's PagerPageLambda, case 0.
        val cell = M0.a_2(PagerPageLambda(items, navController as NavHostController, selection), true, 1869445242)
        scope.items(items.size, span = span, itemContent = composableLambdaOf(cell))
    }
}
