/*
 * Deletes a photo through the API, then adds its id to the selection's deleted-image ids before
 * calling back.
 */
package app.photo.edit

import cz.ixderen.arthur.data.model.oldv2app.GalleryItemV2

suspend fun RemovePhotoFromGallery(
    viewModel: GalleryViewModel,
    photo: GalleryItemV2,
    key: String,
    callOnRemove: () -> Unit,
) {
    viewModel.repoContainer.run {
        // remove image via API
        creationRepo.creationApi.getService().removeImage(photo.id!!)

        // update data
        val state = selectionHolderRepo.getState(key)
        val data = state.value.copy()
        // The state gets a new copied value rather than a mutation, so observers see the change.
        state.value = data.copy(
            apiDeletesImagesIds = data.apiDeletesImagesIds + photo.id,
        )

        callOnRemove()
    }
}
