// Maps the compiled build's made-up name of package urlimage onto the app's image of a URL
// (UiHelpers.showLoadableImage); the defaults mask leaves what it doesn't give at its default.
package urlimage

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.ui.screens.UiHelpers

object UrlImage {
    fun show(modifier: Modifier, url: Any?, placeholder: Nothing?, contentScale: ContentScale?, composer: Composer, changed: Int, defaults: Int) =
        UiHelpers.showLoadableImage(modifier, url, placeholder, contentScale, composer, changed)
}
