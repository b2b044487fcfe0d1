package app.photo.edit

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun onSavePhoto(
    scope: CoroutineScope,
    saving: MutableState<Boolean>,
    navController: NavHostController,
    popOnSuccess: Boolean,
    photoId: Int?,
    filePath: String,
    isLoading: MutableState<PhotoEditItem?>,
    state: PhotoEditState,
    viewModel: PhotoEditViewModel,
    sizeState: MutableState<List<PhotoEditItem>>
) {
    Log.d("jdoe", "onSavePhoto()")
    // Clearing this disables the save button, which reads it as its enabled flag. A second tap
    // cannot start another save until PhotoUploadJob, which receives the holder, sets it again.
    saving.value = false
    scope.launch {
        PhotoUploadJob(
            navController,
            popOnSuccess,
            photoId,
            filePath,
            isLoading,
            CropArea(state),
            viewModel,
            sizeState,
            saving
        )
    }
}
