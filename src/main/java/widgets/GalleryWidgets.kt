/*
 * Supplies the photos screen's pieces to a scaffold. ScreenLambda draws the top bar, whose back
 * action pops the back stack and whose add action calls the launcher it was given. GalleryContent
 * draws the body inside the scaffold's padding: every item of a StateItemList in a scrolling
 * column, with the upload's loading and error rows and the Save button below it. Each photo's
 * close icon hands its item to the click action, and Save calls the item action.
 */
package widgets

import actions.GalleryClickAction
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.components.ErrorContent
import app.components.LoadingIndicator
import app.compose.runComposable
import app.navigation.popBackStackSafely
import app.theme.AppSpacing
import app.toolbar.TopBarTitle
import app.ui.screens.UiHelpers
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.local.Data
import gallery.GalleryItemAction
import snapshots.StateItemList

/* The photos screen's scaffold, top bar and body (the route main/creation/photos), under the compiled build's made-up names. */

typealias ScaffoldLayout = material.Scaffolds

/** The photos screen's top bar (kind 27): back, its title, and the add button ([launcher], the photo picker). */
class ScreenLambda(private val navController: NavHostController, private val kind: Int, private val launcher: () -> Unit) : (Composer, Int) -> Unit {
    /**
     * kind is not read; runComposable passes the composer and changed flags through.
     */
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, changed) {
        TopBarTitle(
            Modifier.statusBarsPadding(), navController::popBackStackSafely, stringResource(R.string.creating_images_title),
            actionIconResId = R.drawable.ic_add_a_photo_24dp, onAction = launcher,
        )
    }
}

/**
 * The photos screen's body: each photo (a draft's file or the item's uploaded one) with its remove
 * button, the upload's state, and Save ([itemAction]: the upload, or back to the form).
 */
class GalleryContent(
    private val data: Data<*>?, private val items: StateItemList, private val clickAction: GalleryClickAction,
    private val itemAction: GalleryItemAction, private val kind: Int,
) : (PaddingValues, Composer, Int) -> Unit {
    /**
     * The scaffold's padding is applied first, then the app's horizontal spacing inside it.
     */
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = runComposable(composer, changed) {
        Column(Modifier.padding(padding).padding(horizontal = AppSpacing.horizontal)) {
            // weight(1f) gives the scrolling list only the height left after the status rows and
            // Save, so those stay at the bottom. The remembered scroll state keeps the position
            // across recompositions.
            Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
                items.forEach { item ->
                    Box(Modifier.fillMaxWidth().height(200.dp).padding(vertical = AppSpacing.small)) {
                        // An item that already holds a bitmap is drawn from it directly, without a
                        // load.
                        val bitmap = item.imageBitmap
                        if (bitmap != null) {
                            Image(bitmap, null, Modifier.fillMaxWidth().height(200.dp), contentScale = ContentScale.Crop)
                        } else {
                            // Otherwise the photo is loaded from its URL, and a null photo passes
                            // a null URL. Both branches use the same 200dp cropped size, so every
                            // row has the same height.
                            UiHelpers.showLoadableImage(Modifier.fillMaxWidth().height(200.dp), item.photo?.url, null, ContentScale.Crop, currentComposer, 0)
                        }
                        // Drawn after the image in the Box, so it sits over the photo's top end
                        // corner.
                        Icon(
                            painterResource(R.drawable.ic_close), stringResource(R.string.photo_remove),
                            Modifier.align(Alignment.TopEnd).padding(AppSpacing.small).size(AppSpacing.iconSize).clickable { clickAction(item) },
                        )
                    }
                }
            }
            LoadingIndicator(data = data)
            ErrorContent(data = data)
            // Save is enabled unless data reports loading. For example, a null data gives null !=
            // true, which is true, so Save is enabled.
            UiHelpers.showClickableText(0, 0, currentComposer, Modifier.fillMaxWidth(), itemAction, stringResource(R.string.uloz), data?.isLoading() != true)
        }
    }
}
