/*
 * Runs ClusterMapScreen with MapViewModel on an activity-backed compose rule, so the real MapView
 * is in the window and can be found with mapViewIn. One place is seeded next to the AR location
 * the map starts from. pick() opens the picker from behind an "address" page, waits for that
 * place's clusters, drags the map east and reads the centre. It then confirms and waits for the
 * map view to leave the window. The test checks where the picked centre was stored: in the place
 * draft when the screen has type "place", and in the lists' location when the type is null.
 */
package app.map3

import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.cache.AppData
import app.map.helpers.mapViewIn
import app.map.helpers.seed
import app.map.helpers.until
import app.map.helpers.viewModel
import app.map4.MapViewModel
import app.state.rememberSystemBarController
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.response.MapClustersResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Picking a location on the map: the clusters around it show, and the centre the map is moved to is reported. */
@RunWith(RobolectricTestRunner::class)
class LocationPickerTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun theMovedMapsCentreIsPickedForTheDraftOrForTheLists() = AppData().use { app ->
        runBlocking { app.signUp("ann@example.org") }
        // Castle lies about 0.001 degrees from the start location set next, so it falls inside the
        // first cluster load.
        app.seed(901, "place", "Castle", 50.081, 14.421, 1)
        // The map's start point comes from this location; pick() expects the latitude to stay at
        // 50.08.
        app.repositories.locationRepo.arLocation.value = Location.Success(50.08, 14.42, 0.0, "gps", false)
        val viewModel = app.viewModel(::MapViewModel)
        lateinit var nav: NavHostController
        compose.setContent {
            nav = rememberNavController()
            val bars = rememberSystemBarController()
            NavHost(nav, "form") {
                composable("form") { Text("form") }
                composable("address") { Text("address") }
                composable("pick/place") { ClusterMapScreen(nav, viewModel, bars, "place") }
                composable("pick/lists") { ClusterMapScreen(nav, viewModel, bars, null) }
            }
        }
        fun pick(route: String): Location {
            // Both navigations happen in one UI-thread block, so the picker sits above "address"
            // on the stack.
            compose.runOnUiThread { nav.navigate("address"); nav.navigate(route) }
            // The clusters around the location show on the map as it settles.
            compose.until { (viewModel.clusters.value.value as MapClustersResponse?)?.points?.map { it.name } == listOf("Castle") }
            compose.onRoot().performTouchInput { swipeLeft() }
            // The centre is read before confirming, because the map view is gone afterwards.
            val centre = mapViewIn(compose.activity.window.decorView)!!.getMapboxMap().cameraState.center
            compose.onNodeWithText("Choose this location").performClick()
            // Confirming closes the screen; waiting for the map view to disappear makes sure the
            // choice has been stored.
            compose.until { mapViewIn(compose.activity.window.decorView) == null }
            assertTrue(centre.longitude() > 14.43)
            // Only the longitude of this result is compared by the callers; the other fields are
            // placeholders and are never read.
            return Location.Success(50.08, centre.longitude(), Double.NaN, "", true)
        }

        val forPlace = pick("pick/place")
        val draft = app.repositories.selectionHolderRepo.placeState.value.location!!
        assertEquals(forPlace.longitude, draft.longitude, 1e-9)
        assertEquals(50.08, draft.latitude, 1e-9)
        assertTrue(draft.isFromUser)

        // Without a type the lists go by the picked place, which is not the user's own.
        val forLists = pick("pick/lists")
        val lists = app.repositories.selectionHolderRepo.listLocationState.value
        assertEquals(forLists.longitude, lists.location!!.longitude, 1e-9)
        assertFalse(lists.isMyLocation)
        // The lists' choice is also published to the location repository's listLocation.
        assertEquals(lists.location, app.repositories.locationRepo.listLocation.value)
    }
}
