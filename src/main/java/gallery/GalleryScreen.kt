package gallery

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.detail.DetailViewModel
import app.detail.ItemAction
import app.state.SystemBarsController
import coil.compose.AsyncImage
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.oldv2app.GalleryItemV2
import helpers.ComposeHelpers

/**
 * The gallery of the object [objectId] (route main/gallery): its photos, videos and audio as a grid
 * of thumbnails, each opening the pager at its place (main/gallery/detail). Its content is the
 * compiled build's GalleryContentLambda.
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
    ) { padding -> GalleryContentLambda(navHostController, objectId, data)(padding, currentComposer, 0) }
}

/** A cell of the grid: the thumbnail of [item], opening the pager of [objectId] at [index]. */
@Composable
fun GalleryCell(navHost: NavHostController, item: GalleryItemV2, objectId: Int, index: Int) {
    AsyncImage(
        item.url, stringResource(R.string.gallery_item, index + 1),
        Modifier.aspectRatio(1f).clickable(onClick = NavigateToDetailLambda(navHost, objectId, index)),
        contentScale = ContentScale.Crop,
    )
}
