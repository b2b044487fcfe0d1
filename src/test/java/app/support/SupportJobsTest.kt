/*
 * Checks the helpers behind the detail screens. The navigate lambda maps an object kind to its
 * route and fills in the id. The dropdown lambda offers Close and shows Edit or Delete according
 * to their flags. The lifecycle observer turns playback on at resume and off at pause. Routes are
 * tested against a standalone controller whose graph holds a start destination plus the routes
 * passed in.
 */
package app.support

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The routes, menu rows and player rules that the detail screens rest on. */
@RunWith(RobolectricTestRunner::class)
class SupportJobsTest {
    @get:Rule
    val compose = createComposeRule()

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Each route is a bare composable with an empty body, and navigating to a route not registered
     * here fails, so the list passed in covers every route the lambda reaches.
     */
    private fun navController(vararg routes: String) = NavHostController(context).apply {
        navigatorProvider.addNavigator(ComposeNavigator())
        graph = createGraph(startDestination = "start") {
            composable("start") {}
            for (route in routes) composable(route) {}
        }
    }

    @Test
    fun navigateLambdaFillsEachKindsRoute() {
        val nav = navController(
            "augmentedReality?objectId={objectId}",
            "main/gallery?objectId={objectId}",
            "see-all/actions?query={query}&placeId={placeId}",
            "main/profile/map?userId={userId}",
        )
        // Kind 0 lands on a route that takes objectId; only the filled argument is checked.
        NavigateLambda(nav, 7, 0)()
        assertEquals("7", nav.currentBackStackEntry!!.arguments!!.getString("objectId"))
        // Kinds 1 and 2 share the gallery route.
        NavigateLambda(nav, 8, 2)()
        assertEquals("main/gallery?objectId={objectId}", nav.currentDestination!!.route)
        assertEquals("8", nav.currentBackStackEntry!!.arguments!!.getString("objectId"))
        // Kind 5 fills the see-all route: the id becomes placeId, and query, left unfilled, reads
        // back as the text null.
        NavigateLambda(nav, 9, 5)()
        assertEquals("null", nav.currentBackStackEntry!!.arguments!!.getString("query"))
        assertEquals("9", nav.currentBackStackEntry!!.arguments!!.getString("placeId"))
        // A kind past 6 opens the profile map with the id as the user.
        NavigateLambda(nav, -3, 42)()
        assertEquals("-3", nav.currentBackStackEntry!!.arguments!!.getString("userId"))
    }

    @Test
    fun dropdownShowsCloseAlwaysAndEditOrDeleteByTheirFlags() {
        val clicked = mutableListOf<String>()
        // showEdit is false when composed, which hides the Edit row, while the true flag for
        // Delete shows that row.
        var showEdit = false
        compose.setContent {
            Column {
                // The lambda returns content with a Column scope receiver, so it is invoked with
                // the Column's own scope.
                DropdownContentLambda({ clicked += "close" }, showEdit, { clicked += "edit" }, true, { clicked += "delete" })(this)
            }
        }
        compose.onNodeWithText("Edit").assertDoesNotExist()
        compose.onNodeWithText("Delete").performClick()
        compose.onNodeWithText("Close").performClick()
        // The list follows the order of the clicks: delete first, then close.
        assertEquals(listOf("delete", "close"), clicked)
    }

    @Test
    fun lifecycleObserverPausesAndResumesThePlayer() {
        val player = ExoPlayer.Builder(context).build()
        val owner = object : LifecycleOwner {
            // createUnsafe skips the main-thread check, so the test thread can drive events
            // directly.
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle: Lifecycle get() = registry
        }
        // The observer joins while the registry is INITIALIZED, so the resume event takes it
        // through create, start and resume.
        owner.registry.addObserver(PlayerLifecycleObserver(player, 2))
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        assertTrue(player.playWhenReady)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        assertFalse(player.playWhenReady)
        // Releasing frees the player's resources so they do not outlive the test.
        player.release()
    }
}
