/*
 * Renders one place row through PlaceListItemRenderer under Robolectric, checks that its distance
 * text shows, then clicks the name and reads the NavHostController's current entry. The test
 * passes only if that click navigated to the place route with the place's id, its name and the
 * sheet flag filled in as query arguments.
 */
package ui.places

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import cz.ixderen.arthur.data.model.Place
import cz.ixderen.arthur.data.model.local.ListItemContainer
import cz.ixderen.arthur.data.model.local.ListItemMetadata
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A place found by search shows as a row that opens the place's screen. */
@RunWith(RobolectricTestRunner::class)
class PlaceListItemRendererTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * A navigate call whose route matches no destination throws, so this pattern must be
     * registered below exactly as the renderer fills it in.
     */
    private val placeRoute = "main/place?placeId={placeId}&placeName={placeName}&showCreatedSheet={showCreatedSheet}"

    @Test
    fun placeRowShowsNameAndDistanceAndOpensThePlace() {
        // Both destinations have empty bodies, since only the back stack is inspected; starting at
        // "start" means the current destination changes only if the click navigates.
        val nav = NavHostController(RuntimeEnvironment.getApplication()).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = "start") {
                composable("start") {}
                composable(placeRoute) {}
            }
        }
        // Only the distance text, the id 42 and the name are asserted on; the name holds a line
        // break so that its handling in the route is checked.
        val place = Place("1.2 km", 42, null, 50.0, 14.0, null, "Old\nMill", "place", false, 0, 1200.0, null, null, null)
        compose.setContent {
            PlaceListItemRenderer(nav)(ListItemContainer.PlaceItem(ListItemMetadata(), place))
        }
        compose.onNodeWithText("1.2 km").assertExists()
        compose.onNodeWithText("Old\nMill").performClick()
        // Query arguments declared without a type arrive as strings, so the id 42 is read back as
        // "42".
        val arguments = nav.currentBackStackEntry!!.arguments!!
        assertEquals(placeRoute, nav.currentDestination!!.route)
        assertEquals("42", arguments.getString("placeId"))
        // Line breaks are dropped from the name in the route.
        assertEquals("OldMill", arguments.getString("placeName"))
        assertEquals("false", arguments.getString("showCreatedSheet"))
    }
}
