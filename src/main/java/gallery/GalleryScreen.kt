/*
 * Shows an object's gallery screen. It collects the detail view model's event data as state and
 * starts the object's load once on entry. It then lays out a scaffold whose back button pops the
 * back stack. The scaffold's body is GalleryContentLambda, built from the navigation controller,
 * the object id and the collected state, and invoked with the scaffold's padding.
 */
package gallery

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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.detail.DetailViewModel
import app.detail.ItemAction
import app.state.SystemBarsController
import cz.ixderen.arthur.R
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
    // collectAsState holds the latest eventData value as Compose state, so each new value
    // recomposes whatever reads it. The State object itself, not its value, is handed to
    // GalleryContentLambda below.
    val data = viewModel.eventData.collectAsState()
    // Keyed on Unit, this effect runs when the screen enters composition and does not run again on
    // recomposition. It builds ItemAction for objectId with 0 and invokes it at once.
    LaunchedEffect(Unit) { ItemAction(viewModel, objectId, 0)() }
    // Scaffold measures the top bar and gives its body the room that is left as padding, which the
    // body passes on to GalleryContentLambda.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.gallery_title)) },
                navigationIcon = {
                    IconButton(onClick = { navHostController.popBackStack() }) {
                        // The back string is the icon's content description, so accessibility
                        // services announce the button.
                        Icon(painterResource(R.drawable.ic_arrow_back_24dp), stringResource(R.string.back))
                    }
                },
            )
        },
    ) { padding -> GalleryContentLambda(navHostController, objectId, data)(padding, currentComposer, 0) }
}
