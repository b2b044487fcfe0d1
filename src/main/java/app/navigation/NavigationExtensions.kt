package app.navigation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import app.support.NavigateLambda

/**
 * Pops the current screen only while it is resumed, so a second tap during the exit transition
 * does not pop the screen below it as well.
 */
fun NavHostController.popBackStackSafely() {
    if (currentBackStackEntry?.lifecycle?.currentState == Lifecycle.State.RESUMED) popBackStack()
}

/** Opens the gallery of the object [objectId]. */
fun NavController.navigateToGallery(objectId: Int) = NavigateLambda(this, objectId, 1).invoke()

/** Opens the map of the place [placeId]. */
fun NavController.navigateToMap(placeId: Int) =
    navigate("main/place/map?placeId={placeId}".replace("{placeId}", placeId.toString()))

/** Opens the map of the event [eventId]. */
fun NavController.navigateToEventMap(eventId: Int) =
    navigate("main/event/map?eventId={eventId}".replace("{eventId}", eventId.toString()))

/** Opens the detail of the place [placeId], with no name and no created sheet. */
fun NavController.navigateToDetail(placeId: Int) = navigate(
    "main/place?placeId={placeId}&placeName={placeName}&showCreatedSheet={showCreatedSheet}"
        .replace("{placeId}", placeId.toString())
        .replace("{placeName}", "")
        .replace("{showCreatedSheet}", false.toString())
)

/** A navigation controller with the Compose screen and dialog navigators, as rememberNavController builds it. */
fun Context.createNavController(): NavHostController = NavHostController(this).apply {
    navigatorProvider.addNavigator(ComposeNavigator())
    navigatorProvider.addNavigator(DialogNavigator())
}

/** Calls [onResume] and [onPause] on those events of the current lifecycle owner while this is composed. */
@Composable
fun OnLifecycleEvent(onResume: () -> Unit, onPause: () -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val currentOnResume = rememberUpdatedState(onResume)
    val currentOnPause = rememberUpdatedState(onPause)
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) currentOnResume.value()
            if (event == Lifecycle.Event.ON_PAUSE) currentOnPause.value()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

/** The back action under the holder name the compiled bound references call it by (ActionInvoker). */
object NavigationActions {
    fun navigateBack(navController: NavHostController) = navController.popBackStackSafely()
}
