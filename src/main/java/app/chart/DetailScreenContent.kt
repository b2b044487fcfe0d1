/*
 * Composes a detail screen from MutableState holders passed in at construction. While isLoading is
 * true it shows the loading and error views for detailModel. Otherwise it shows DetailScreen when
 * an event is present, or ScreenContent for placeDataState when it is not. The bottom sheet is
 * drawn over either branch whenever sheetVisible is true. The same followState and sheetVisible
 * holders are also handed to the toggle, camera and navigate actions that DetailScreen receives.
 */
package app.chart

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope as CoroutineScopeHolder
import app.components.ErrorContent as DataErrorView
import app.components.LoadingIndicator as DataLoadingView
import app.detail.CameraSheetAction
import app.detail.DetailScreenNavigate
import app.sheet.DetailBottomSheet
import app.support.DetailScreenScope
import app.support.ScreenContent
import app.theme.AppSpacing
import app.toggle.ToggleHandler
import ui.photoedit.CameraPermissionState
import com.bumptech.glide.c.PhotoPicker
import cz.ixderen.arthur.data.model.local.CategoryData
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2

class DetailScreenContent(
    private val event: ObjectEventV2?,
    private val navigator: NavController,
    private val category: CategoryData,
    private val state: MutableState<Data<*>>,
    private val cameraPermissionState : PhotoPicker,
    private val slug: String,
    private val isLoading: MutableState<Boolean>,
    private val detailModel: MutableState<Data<*>>,
    private val viewModel: SearchResultsSection,
    private val index: Int,
    private val scopeHolder: CoroutineScopeHolder,
    private val followState: MutableState<Boolean>,
    private val sheetVisible: MutableState<Boolean>,
    private val dataState: MutableState<Data<*>>,
    private val placeDataState: MutableState<Data<*>>,
) {
    @Composable
    operator fun invoke(
        detailScaffold: DetailScreenScope,
        contentPadding: PaddingValues,
    ) {
        when {
            isLoading.value -> {
                // The loading and error views get the same detailModel value inside one centred
                // Box, so which one shows depends on that value, not on this branch.
                Box(Modifier.fillMaxSize().padding(top = AppSpacing.topBarOffset), Alignment.Center) {
                    DataLoadingView(data = detailModel.value)
                    // Retry here uses DetailReloadAction variant 1, while the no-event branch
                    // below uses variant 2 with the same viewModel and index.
                    DataErrorView(data = detailModel.value, onRetry = DetailReloadAction(viewModel, index, 1))
                }
            }
            else -> {
                // hasPermission() is read on each composition, so DetailScreen gets the current
                // camera permission whenever this recomposes.
                if (event != null) DetailScreen(
                    detailScaffold,
                    navigator,
                    event,
                    ToggleHandler(scopeHolder, followState, sheetVisible, viewModel, index, state),
                    category,
                    state,
                    CameraSheetAction(cameraPermissionState, followState, sheetVisible, 1),
                    dataState.value,
                    cameraPermissionState.hasPermission(),
                    DetailScreenNavigate(navigator, index, followState, sheetVisible, 2),
                )
                else ScreenContent(placeDataState.value,
                    DetailReloadAction(viewModel, index, 2), slug, contentPadding)
            }
        }
        if (sheetVisible.value) {
            // remember keeps one StateToggleAction while the sheet stays composed, and variant 0
            // sets sheetVisible to false, so dismissing removes the sheet on the next
            // recomposition.
            val onDismiss = remember { StateToggleAction(sheetVisible, 0) }
            DetailBottomSheet(onDismiss, navigator, contentPadding)
        }
        // Called after the content and the sheet on every pass, whichever branch was taken.
        com.bumptech.glide.c.c(cameraPermissionState)
    }
}
