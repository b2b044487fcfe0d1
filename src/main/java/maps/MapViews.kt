// Written from its caller (com.bumptech.glide.c.f, the home map page): the compiled build's body is not in the tree.
package maps

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.mapbox.maps.MapView

/** A map in the modifier's room, kept within the content padding, with the content over it. Nothing tells the role of the null and flag arguments: they are left unused. */
object MapViews {
    @Suppress("UNUSED_PARAMETER")
    fun map(
        modifier: Modifier, options: Any?, padding: PaddingValues, camera: Any?, style: Any?, onClick: Any?, flag: Boolean,
        content: @Composable () -> Unit, composer: Composer, changed: Int, defaults: Int,
    ) = app.compose.runComposable(composer, changed) {
        Box(modifier) {
            AndroidView({ MapView(it) }, Modifier.fillMaxSize().padding(padding))
            content()
        }
    }
}
