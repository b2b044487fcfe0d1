/*
 * Runs the place form's gallery button (GalleryButton.Content) under a caller-supplied Composer,
 * taking arguments in the compiled call's form.
 */
package photos

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.runComposable
import app.location.DraftData
import app.ui2.GalleryButton
import cz.ixderen.arthur.data.model.GalleryItem

/** The place form's photos (app.ui2.GalleryButton), in the compiled call's form. */
object PhotoSection {
    /**
     * The photos list is cast to GalleryItem elements without a check. runComposable gets 0 rather
     * than changed, and tag and defaults are never read.
     */
    @Suppress("UNCHECKED_CAST")
    fun content(modifier: Modifier, onAdd: () -> Unit, enabled: Boolean, draft: DraftData, photos: List<*>, tag: String?, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, 0) { GalleryButton.Content(modifier, onAdd, enabled, draft, photos as List<GalleryItem>?) }
}
