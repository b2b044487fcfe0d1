package app.detail

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.NavHostController

/** The track detail's visit toggle (TrackDetail's commentActionHolder): called with the track's id and the new visited flag. */
typealias CommentActionHolder = (Int, Boolean) -> Unit

/** The track detail's add-photo action: the photo controls' sheet opens, or the sign-in prompt without a session. */
typealias CameraSheetAction = StateToggleAction

/** The track detail's comments action: the comments open, or the sign-in prompt without a session. */
fun DetailScreenNavigate(navController: NavController, objectId: Int, signedIn: MutableState<Boolean>, signInVisible: MutableState<Boolean>, kind: Int) =
    CommentAction(navController as NavHostController, objectId, signedIn, signInVisible, kind)

/** The made-up holder of the developer options' screen (helpers.ComposeHelpers' developerOptionsScreen). */
object DetailScreens {
    fun detailScreen(navController: NavController, viewModel: app.debug.DetailViewModel, composer: androidx.compose.runtime.Composer, changed: Int) =
        helpers.ComposeHelpers.developerOptionsScreen(navController, viewModel, composer, changed)
}

/** The made-up holder of a detail's location with its map (app.game.launch's GameDetailLocation). */
object DetailComposables {
    /** GameDetailLocation in the compiled form that its restart lambda (app.search.MultiCaseLambda case 15) calls. */
    fun MapPreview(modifier: androidx.compose.ui.Modifier, address: String, location: com.google.android.gms.maps.model.LatLng, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.compose.runComposable(composer, changed) { app.game.launch.GameDetailLocation(modifier, address, location) }

    /** The text button (UiHelpers.showClickableText) in the compiled form that its restart lambda (app.search.MultiCaseLambda case 13) calls; enabled keeps its default. */
    @Suppress("UNCHECKED_CAST")
    fun Header(defaults: Int, changed: Int, composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier?, onClick: Function0<*>, text: String) =
        app.ui.screens.UiHelpers.showClickableText(changed, defaults or 8, composer, modifier, onClick as () -> Unit, text, true)

    /** A game's detail (GameDetailScreens.GameDetailScreen) in the compiled form that its restart lambda (app.search.MultiCaseLambda case 14) calls. */
    fun Detail(navController: NavController, viewModel: DetailEntry, gameId: Int, systemBars: app.state.SystemBarsController, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.compose.runComposable(composer, changed) { app.game.launch.GameDetailScreens.GameDetailScreen(navController as NavHostController, viewModel, gameId, systemBars) }
}

/** A game detail's view model, under the made-up name of MultiCaseLambda case 14. */
typealias DetailEntry = app.game.launch.GameDetailViewModel

// ---- app.search.ScreenLambda kind 3: the object's detail by its id.

/** The event detail of [objectId] (ObjectEventScreens.ObjectEventScreen, its title from the event) in the compiled form that its restart lambda calls. */
fun DetailScreens.DetailScreen(
    navController: NavController, systemBars: app.state.SystemBarsController, viewModel: DetailViewModel, objectId: String,
    composer: androidx.compose.runtime.Composer, changed: Int,
) = app.compose.runComposable(composer, changed) {
    app.event.screens.ObjectEventScreens.ObjectEventScreen(navController as NavHostController, viewModel, objectId.toIntOrNull() ?: -1, null, systemBars, false)
}
