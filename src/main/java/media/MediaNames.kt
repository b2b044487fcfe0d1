package media

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.GalleryButton
import cz.ixderen.arthur.data.model.GalleryItem

/*
 * The photo section's made-up names that the compiled build's forms use, mapped onto the app's
 * own: the draft that holds an item's picked photos, and the section that shows them.
 */
typealias ImageSelection = app.location.DraftData

/** The form's photos: app.ui2.GalleryButton, with the item's stored photos ([GalleryItem]s). */
object AttachmentSection {
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content(modifier: Modifier, onAdd: () -> Unit, enabled: Boolean, selection: ImageSelection, images: List<*>?) =
        GalleryButton.Content(modifier, onAdd, enabled, selection, images as List<GalleryItem>?)
}
