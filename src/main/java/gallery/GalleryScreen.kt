package gallery

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.components.ErrorContent
import app.components.LoadingIndicator
import app.detail.DetailViewModel
import app.detail.ItemAction
import app.state.SystemBarsController
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.oldv2app.GalleryItemV2
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2
import helpers.ComposeHelpers

/**
 * The gallery of the object [objectId] (route main/gallery): its photos, videos and audio as a grid
 * of thumbnails, each opening the pager at its place (main/gallery/detail). The compiled build
 * holds its content as GalleryContentLambda.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ComposeHelpers.Companion.applySystemUi(
    navHostController: NavHostController,
    viewModel: DetailViewModel,
    objectId: Int,
    systemUiController: SystemBarsController,
) {
    val data = viewModel.eventData.collectAsState()
    LaunchedEffect(Unit) { ItemAction(viewModel, objectId, 0)() }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.gallery_title)) },
                navigationIcon = {
                    IconButton(onClick = { navHostController.popBackStack() }) {
                        Icon(painterResource(R.drawable.ic_arrow_back_24dp), stringResource(R.string.back))
                    }
                },
            )
        },
    ) { padding ->
        val event = data.value.value as? ObjectEventV2
        if (data.value.isSuccess() && event != null) {
            GalleryGrid(padding, navHostController, event.getGallery(), objectId)
        } else {
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.TopCenter) {
                LoadingIndicator(data = data.value)
                ErrorContent(data = data.value)
            }
        }
    }
}

/** The grid of [items]: the first commit's ComposeHelpers.itemGrid (L.e_2.j), its cells gallery.PagerPageLambda's case 0. */
@Composable
fun GalleryGrid(padding: PaddingValues, navHost: NavHostController, items: List<GalleryItemV2>, objectId: Int) {
    ComposeHelpers.itemGrid(padding, navHost, items, objectId, currentComposer, 0)
}
