package events

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.place.CacheObjectsAction
import app.place.PlaceViewModel
import cz.ixderen.arthur.data.model.local.Data
import helpers.ComposeHelpers

/*
 * The place-exists screen's made-up names (package events), mapped onto the app's: its view model,
 * the places it lists and the load of those near a point.
 */

typealias EventsViewModel = PlaceViewModel

/** The places near the point (CacheObjectsAction's result). */
val PlaceViewModel.events get() = scope

/** Loads the places near a point into the view model's scope. */
typealias LoadEventsEffect = CacheObjectsAction

/** A request's state of any value, as the compiled code reads it. */
typealias AnyData = Data<*>

val Data<*>.isSuccess: Boolean get() = isSuccess()

/** Recomposes the place-exists screen with its arguments. */
class EventsRestart(
    private val navController: NavController, private val viewModel: PlaceViewModel,
    private val latitude: Double, private val longitude: Double, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        ComposeHelpers.eventsScreen(navController, viewModel, latitude, longitude, composer, changed or 1)
}
