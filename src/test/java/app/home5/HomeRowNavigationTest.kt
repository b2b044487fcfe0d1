/*
 * Feeds rows built from JSON through NavigateToActionLambda and TrackNavigateAction, then reads
 * the arguments of the resulting back stack entry. The graph declares the event and track routes
 * with query arguments, so the tests check that a name reaches its detail route intact: line
 * breaks dropped, and & and # kept.
 */
package app.home5

import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import app.home3.TrackNavigateAction
import com.google.gson.Gson
import cz.ixderen.arthur.data.model.Action
import cz.ixderen.arthur.data.model.Track
import cz.ixderen.arthur.data.model.local.ListItemContainer
import cz.ixderen.arthur.data.model.local.ListItemMetadata
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A tapped event or track row of the home pages opens its detail route. */
@RunWith(RobolectricTestRunner::class)
class HomeRowNavigationTest {
    private val nav = NavHostController(ApplicationProvider.getApplicationContext()).apply {
        navigatorProvider.addNavigator(ComposeNavigator())
        graph = createGraph(startDestination = "main/home") {
            composable("main/home") {}
            // Every argument of both detail routes is a query parameter, so a name that broke the
            // query string would arrive cut short or shift other arguments.
            composable("main/action?actionId={actionId}&actionName={actionName}&showCreatedSheet={showCreatedSheet}") {}
            composable("main/track?trackId={trackId}&trackName={trackName}") {}
        }
    }

    @Test
    fun aRowOpensItsDetailWithTheNameOnOneLine() {
        // In the raw JSON the escaped newline becomes a real line break inside the name.
        val action = Gson().fromJson("""{"id": 7, "nazev": "Old\nTown"}""", Action::class.java)
        NavigateToActionLambda(nav, ListItemContainer.ActionItem(ListItemMetadata(), action)).invoke()
        val event = nav.currentBackStackEntry!!.arguments!!
        // All arguments arrive as strings; the line break is removed without a space, so the two
        // words join as OldTown, and showCreatedSheet comes through as false.
        assertEquals(listOf("7", "OldTown", "false"), listOf("actionId", "actionName", "showCreatedSheet").map { event.getString(it) })

        val track = Gson().fromJson("""{"id": 9, "nazev": "Ridge\nwalk"}""", Track::class.java)
        TrackNavigateAction(nav, ListItemContainer.TrackItem(ListItemMetadata(), track)).invoke()
        val detail = nav.currentBackStackEntry!!.arguments!!
        assertEquals(listOf("9", "Ridgewalk"), listOf("trackId", "trackName").map { detail.getString(it) })
    }

    @Test
    fun aNameWithAnAmpersandOrHashReachesTheDetailWhole() {
        val action = Gson().fromJson("""{"id": 8, "nazev": "Fish & Chips #1"}""", Action::class.java)
        NavigateToActionLambda(nav, ListItemContainer.ActionItem(ListItemMetadata(), action)).invoke()
        val event = nav.currentBackStackEntry!!.arguments!!
        // An & or # left raw would split or end the query string; the whole name must arrive, and
        // showCreatedSheet must still be read as false after it.
        assertEquals(listOf("Fish & Chips #1", "false"), listOf("actionName", "showCreatedSheet").map { event.getString(it) })
        val track = Gson().fromJson("""{"id": 9, "nazev": "Hill & Dale #2"}""", Track::class.java)
        TrackNavigateAction(nav, ListItemContainer.TrackItem(ListItemMetadata(), track)).invoke()
        assertEquals("Hill & Dale #2", nav.currentBackStackEntry!!.arguments!!.getString("trackName"))
    }
}
