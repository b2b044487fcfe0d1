// ComposeMapInterop.MapContent written from its caller (app.search.ScreenLambda's kind 8): the compiled build's body is not in the tree.
package app.interop

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import app.compose.runComposable
import app.mapview.MapView
import app.search.SearchController
import app.theme.appColors
import cz.ixderen.arthur.data.model.local.Data

object ComposeMapInterop {
    /**
     * A map's content on its two Data: a progress indicator while either loads. Nothing tells the
     * role of the map view or the search controller: they are left unused.
     */
    fun MapContent(mapView: MapView, data: Data<*>, controller: SearchController, other: Data<*>, composer: Composer, changed: Int) =
        runComposable(composer, changed) {
            if (data.isLoading() || other.isLoading()) CircularProgressIndicator(color = appColors.primary)
        }
}
