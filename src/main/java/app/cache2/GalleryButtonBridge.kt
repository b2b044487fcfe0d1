package app.cache2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.runComposable
import app.location.DraftData
import app.ui2.GalleryButton
import cz.ixderen.arthur.data.model.GalleryItem

/** GalleryButton's content in the compiled form that PasswordFieldLambda calls, on its Composer. */
@Suppress("UNCHECKED_CAST")
fun GalleryButton.Content(
    modifier: Modifier,
    action: () -> Unit,
    enabled: Boolean,
    dataHolder: DraftData,
    items: List<*>,
    tag: String,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = runComposable(composer, changed) { Content(modifier, action, enabled, dataHolder, items as List<GalleryItem>, tag) }
