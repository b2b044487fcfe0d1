package app.photo.edit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.ui.screens.UiHelpers

/*
 * The names that the photo upload's save row (PhotoEditContent, onSavePhoto) gives what the screen
 * holds: its view model is SaveResultListener, and its button the app's primary button.
 */
typealias PhotoEditViewModel = SaveResultListener

/** The app's primary button (UiHelpers.showClickableText). */
@Composable
fun PrimaryButton(text: String, enabled: Boolean, modifier: Modifier, onClick: () -> Unit) =
    UiHelpers.showClickableText(0, 0, currentComposer, modifier, onClick, text, enabled)

// The names under which a draft photo's removal (app.search.MultiLambda id 27) reaches the gallery's
// view model and a photo: its repositories, the photo's gallery item, and the server's removal as the
// block that the compiled build launches (its continuation, unused, last).

val GalleryViewModel.repository: app.repo.RepositoryHolder get() = repoContainer

val PhotoPreview.galleryItem: cz.ixderen.arthur.data.model.oldv2app.GalleryItemV2? get() = photo

fun RemovePhotoFromGallery(
    viewModel: GalleryViewModel, photo: cz.ixderen.arthur.data.model.oldv2app.GalleryItemV2, key: String, callOnRemove: () -> Unit,
    continuation: kotlin.coroutines.Continuation<*>?,
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { RemovePhotoFromGallery(viewModel, photo, key, callOnRemove) }
