// Maps the compiled build's made-up name of package shared onto foundation's Image of a bitmap,
// called on the Composer that hand-driven code holds.
package shared

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import app.compose.runComposable

object BitmapImage {
    fun show(image: ImageBitmap, modifier: Modifier, composer: Composer) = runComposable(composer, 0) { Image(image, null, modifier) }
}
