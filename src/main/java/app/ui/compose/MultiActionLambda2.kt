/*
 * Runs one of several click actions chosen by branch, using four untyped captures whose meaning
 * differs per branch and is recovered by casts. Some branches launch coroutines in a captured
 * CoroutineScope. Others navigate to the photo creation route, or, when the relevant list is
 * empty, turn off loading and open the camera permission dialog. Branch 3 submits through the view
 * model and closes the screen, and any branch not listed updates a drop-down input. Each capture
 * must have the type its branch casts to, or a ClassCastException is thrown.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import app.cache2.DataInputState
import app.feed.HomeTabViewModel
import app.feed.refreshLocation
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.Location
import V3.m
import V3.o
import app.feed.SuggestionFollowSuspend
import app.location.DraftData
import ui.photoedit.CameraPermissionState
import app.profiles.follow.FollowSuggestionCoroutine
import app.profiles.follow.ProfilesToFollowViewModel
import app.support.ShareImageCoroutine
import app.sheet.SheetNavigationCoroutine
import C0.S2_2
import cz.ixderen.arthur.data.model.ProfileToFollowSuggestion
import cz.ixderen.arthur.data.model.local.DropDownSelectionItem
import cz.ixderen.arthur.data.model.response.PostDetailResponse
import app.actions.ScreenActions
import app.postprocess.BasePostProcessViewModel
import app.login.SubmitCoroutine
import java.io.File
import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MultiActionLambda2(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val captured: Any?,
    val branch: Int,
) : Lambda<Any>(0), Function0<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (branch) {
            2 -> {
                val navController = third as V3.B_2
                val onDone = captured as () -> Unit
                val sheetState = second as S2_2
                // The sheet, nav controller and callback go to SheetNavigationCoroutine, which is
                // launched and not awaited.
                val job = SheetNavigationCoroutine(sheetState, navController, onDone, null)
                (first as CoroutineScope).launch(block = job)
            }
            4 -> {
                val url = captured as String
                val context = second as Context
                val text = third as String
                val job = ShareImageCoroutine(context, url, text)
                (first as CoroutineScope).launch { job(this) }
            }
            // Branch 6 hands all five values to SuggestionAction and runs it, so its handling
            // lives there.
            6 -> app.actions.SuggestionAction(first, second, third, captured, branch)()
            8 -> {
                if ((first as List<*>).isEmpty()) {
                    val state = second as CameraPermissionState
                    state.setLoading(false)
                    state.setDialogVisible(true)
                } else {
                    // Example: captured 42 gives
                    // main/creation/photos?isUploadingImages=false&objectId=42&type=place, and a
                    // null captured gives objectId=null.
                    val route = "main/creation/photos?isUploadingImages={isUploadingImages}&objectId={objectId}&type={type}"
                        .replace("{isUploadingImages}", false.toString())
                        .replace("{objectId}", (captured as Int?).toString())
                        .replace("{type}", "place")
                    (third as V3.B_2).m(route)
                }
            }
            9 -> {
                val photos = (first as PostDetailResponse).post.photos
                // Only a non-null empty photo list opens the dialog; a null list navigates like a
                // non-empty one.
                if (photos != null && photos.isEmpty()) {
                    val state = second as CameraPermissionState
                    state.setLoading(false)
                    state.setDialogVisible(true)
                } else {
                    val route = "main/creation/photos?isUploadingImages={isUploadingImages}&objectId={objectId}&type={type}"
                        .replace("{isUploadingImages}", false.toString())
                        .replace("{objectId}", (captured as Int?).toString())
                        .replace("{type}", "post")
                    (third as V3.B_2).m(route)
                }
            }
            10 -> {
                // The draft's images are read at click time, so the check sees the current state
                // value. Here first is the permission state and second the nav controller.
                if (((captured as MutableState<*>).value as DraftData).images.isEmpty()) {
                    val state = first as CameraPermissionState
                    state.setLoading(false)
                    state.setDialogVisible(true)
                } else {
                    val route = "main/creation/photos?isUploadingImages={isUploadingImages}&objectId={objectId}&type={type}"
                        .replace("{isUploadingImages}", false.toString())
                        .replace("{objectId}", (third as Int?).toString())
                        .replace("{type}", "post")
                    (second as V3.B_2).m(route)
                }
            }
            11 -> {
                val viewModel = second as HomeTabViewModel
                val firstState = third as MutableState<*>
                val secondState = captured as MutableState<*>
                (first as CoroutineScope).launch {
                    refreshLocation(viewModel, firstState as MutableState<Boolean>, secondState as MutableState<Location>)
                }
            }
            12 -> {
                val viewModel = second as HomeTabViewModel
                val state = captured as MutableState<Data<*>>
                val suggestion = third as ProfileToFollowSuggestion
                val job = SuggestionFollowSuspend(viewModel, suggestion, state, null)
                (first as CoroutineScope).launch(block = job)
            }
            3 -> {
                // A null file gives a null path, which is still submitted.
                val file = (captured as MutableState<*>).value as File?
                val path = file?.path
                val viewModel = first as BasePostProcessViewModel<*>
                // The submission is launched without waiting for it, so onClose and o() run right
                // away, before it finishes.
                viewModel.viewModelScope.launch(block = SubmitCoroutine(viewModel, path, null))
                (second as ScreenActions).onClose.invoke()
                (third as V3.B_2).o()
            }
            else -> {
                // Every branch not listed above lands here. The item's data is stored first, and
                // only then must it be a Number, so a failing cast throws after updateValue has
                // already run.
                val dropDownSelectionItem = second as DropDownSelectionItem<*>
                val data = dropDownSelectionItem.data
                val dataInputState = first as DataInputState
                dataInputState.updateValue(data)
                val text = dataInputState.inputState.text
                val selected = (dropDownSelectionItem.data as Number).toInt()
                val context = third as Context
                // selected 0 picks 2131886496, 1 picks 2131886498, and any other value, such as 2
                // or -1, picks 2131886497.
                val string = if (selected != 0) {
                    if (selected != 1) {
                        context.getString(2131886497)
                    } else {
                        context.getString(2131886498)
                    }
                } else {
                    context.getString(2131886496)
                }
                // The text is set before the captured callback runs, so the callback already sees
                // it.
                text.value = string
                (captured as () -> Unit).invoke()
            }
        }
        // Branches that launch return Unit at once; nothing waits for their coroutines.
        return Unit
    }
}
