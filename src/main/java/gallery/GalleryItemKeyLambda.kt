/*
 * GalleryListLambda's case 0 uses this for grid cells. A wrong argument type throws
 * ClassCastException before any span is returned.
 */
package gallery

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import cz.ixderen.arthur.data.model.oldv2app.GalleryItemV2

object GalleryItemKeyLambda :
    Function3<Any?, Any?, Any?, Any?> {
    /**
     * The arguments are only cast-checked; every call returns GridItemSpan(1).
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        o1 as LazyGridItemSpanScope
        (o2 as Number).toInt()
        o3 as GalleryItemV2
        return GridItemSpan(1)
    }
}
