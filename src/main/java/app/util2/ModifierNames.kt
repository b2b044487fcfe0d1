package app.util2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.compose.runComposable
import app.pin.MapConfig
import app.profiles.follow.ProfilesToFollowContent
import app.profiles.follow.ProfilesToFollowViewModel
import app.ui.compose.applyDefaultPadding as formBottomPadding

/* The compiled build's app.util2.applyDefaultPadding: a form's room below its last field, which app.ui.compose's FormFields holds. */
fun Modifier.applyDefaultPadding() = formBottomPadding()

/** Room for the navigation bar under a sheet's content (AppHelpers.containerModifier), as app.search.ScreenLambda2 kind 1 names it. */
fun AppHelpers.insetPadding(modifier: Modifier) = containerModifier(modifier)

/** The profiles to follow's list in its Scaffold's padding (ProfilesToFollowContent), as app.search.ScreenLambda2 kind 4 calls it. */
fun AppHelpers.profilesToFollowContent(items: MapConfig, navController: NavHostController, padding: PaddingValues, viewModel: ProfilesToFollowViewModel, composer: Composer, changed: Int) =
    runComposable(composer, changed) { ProfilesToFollowContent(items, navController, padding, viewModel) }

/**
 * An image of [model] drawn by [content] for each of its loading states (coil's SubcomposeAsyncImage), as
 * app.search.ComposeActionLambda's case 8 restarts it.
 */
fun AppHelpers.drawStateContent(modifier: Modifier, model: Any?, content: (Any?, Any?, Any?) -> Unit, contentScale: androidx.compose.ui.layout.ContentScale, composer: Composer, changed: Int) =
    runComposable(composer, changed) {
        coil.compose.SubcomposeAsyncImage(model, null, modifier, contentScale = contentScale, content = app.common.util.composableLambdaOf<@androidx.compose.runtime.Composable coil.compose.SubcomposeAsyncImageScope.() -> Unit>(content))
    }
