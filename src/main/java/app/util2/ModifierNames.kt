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
