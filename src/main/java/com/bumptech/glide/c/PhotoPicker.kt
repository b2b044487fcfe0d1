package com.bumptech.glide.c

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.bumptech.glide.C as rememberPickState
import com.bumptech.glide.c as showPickDialog
import photopick.PhotoPickState
import photopick.visible
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.navigation.AppViewModel
import cz.ixderen.arthur.data.model.request.ActionDetailRequestResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.photoedit.CameraPermissionState
import java.io.File
import java.io.IOException

/**
 * The photo picker of the creation forms and detail screens (C, which remembers it through the
 * compiled build's C, and c, which shows its dialog through the compiled build's c): the photos of the
 * item [objectId] of [type] are taken from the device's photos or its camera into the type's
 * creation folder, then cropped one by one on the photos-edit route. With [isUploadingImages] the photos screen
 * uploads them to the item at once; without it they join the form's draft.
 */
class PhotoPicker(
    val viewModel: AppViewModel,
    val objectId: Int?,
    val navController: NavHostController,
    val type: String,
    val isUploadingImages: Boolean,
    private val busy: MutableState<Boolean> = mutableStateOf(false),
) : CameraPermissionState() {

    /** The launchers and dialog that the compiled build's C (com/bumptech/glide/AppUiScreens.kt) remembers; its dialog is the picker's. */
    var state: PhotoPickState? = null

    override fun isCameraPickerVisible(): Boolean = state?.dialog?.visible?.value ?: super.isCameraPickerVisible()

    override fun setCameraPickerVisible(visible: Boolean) {
        val dialog = state?.dialog
        if (dialog != null) dialog.visible.value = visible else super.setCameraPickerVisible(visible)
    }

    /** False while picked photos are being copied, which keeps the photo and save buttons off. */
    fun isEnabled(): Boolean = !busy.value
    fun isActive(): Boolean = isEnabled()
    val isOpen: Boolean get() = isEnabled()

    /** Opens the picker's dialog. */
    fun show() = setCameraPickerVisible(true)

    /** An edited item's photos: its photos screen, where they are added and removed. */
    fun submit(objectId: Int?) = openPhotos(objectId)

    /** A new item's photos: the picker while it has none, else its photos screen. */
    fun submit(objectId: Int?, images: List<*>) = if (images.isEmpty()) show() else openPhotos(objectId)

    /** An edited event's photos: the picker while neither it nor the draft has any, else its photos screen. */
    fun showForAction(navController: NavHostController, actionId: Int, detail: ActionDetailRequestResponse?) =
        if (detail?.actionDetail?.gallery.isNullOrEmpty() && draftImages().isEmpty()) show() else openPhotos(actionId)

    private fun draftImages() = viewModel.repoContainer.selectionHolderRepo.getState(type).value.images

    /** The photos screen of the item (route main/creation/photos). */
    fun openPhotos(objectId: Int?) = navController.navigate(route(PHOTOS, objectId))

    private fun route(path: String, objectId: Int?) = path
        .replace("{isUploadingImages}", isUploadingImages.toString())
        .replace("{objectId}", objectId.toString())
        .replace("{type}", type)

    /** After the camera: a photo taken opens its crop. */
    fun onTaken(taken: Boolean) {
        if (taken) openEditor()
    }

    /** Copies the picked photos into the type's creation folder, then opens their crop. */
    fun onPicked(uris: List<Uri>) {
        if (uris.isEmpty()) return
        busy.value = true
        viewModel.viewModelScope.launch {
            val copied = try {
                withContext(Dispatchers.IO) {
                    val dir = viewModel.getTypeCacheDir(type)
                    val stamp = System.currentTimeMillis()
                    uris.forEachIndexed { index, uri ->
                        viewModel.appContext.contentResolver.openInputStream(uri)?.use { input ->
                            File(dir, "image_from_gallery_${stamp}_$index.png").outputStream().use { input.copyTo(it) }
                        }
                    }
                }
                true
            } catch (e: IOException) {
                false
            } catch (e: SecurityException) {
                false
            } finally {
                busy.value = false
            }
            if (copied) openEditor()
        }
    }

    /** The crop of the photos waiting in the type's creation folder (route main/creation/photos-edit). */
    fun openEditor() = navController.navigate(route(PHOTOS_EDIT, objectId))

    companion object {
        const val PHOTOS = "main/creation/photos?isUploadingImages={isUploadingImages}&objectId={objectId}&type={type}"
        const val PHOTOS_EDIT = "main/creation/photos-edit?isUploadingImages={isUploadingImages}&objectId={objectId}&type={type}"
    }
}

/**
 * Remembers the picker of [type]'s item [objectId]; its launchers and dialog are those that the
 * compiled build's C (com/bumptech/glide/AppUiScreens.kt) remembers.
 */
@Composable
fun C(viewModel: AppViewModel, objectId: Int?, navController: NavHostController, type: String, isUploadingImages: Boolean): PhotoPicker {
    val pickState = rememberPickState(viewModel, objectId, navController, type, isUploadingImages, currentComposer)
    val picker = remember(viewModel, objectId, type, isUploadingImages, pickState) {
        PhotoPicker(viewModel, objectId, navController, type, isUploadingImages, pickState.dialog.busyState)
    }
    picker.state = pickState
    return picker
}

/** The picker's dialog (the compiled build's c and d): the device's photos or the camera. */
@Composable
fun c(picker: PhotoPicker) {
    val pickState = picker.state ?: return
    showPickDialog(pickState, currentComposer, 0)
}

