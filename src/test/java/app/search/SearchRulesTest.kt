/*
 * Tests SeeAllAction's routing and QueryChangeHandler's state updates without any UI. The nav
 * controller is built with a ComposeNavigator and empty destinations so SeeAllAction can navigate
 * and the test can read the back stack's arguments. The handler is given plain Compose state
 * holders, which are inspected after each call.
 */
package app.search

import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The see-all links of the result sections and the query field's bookkeeping. */
@RunWith(RobolectricTestRunner::class)
class SearchRulesTest {
    @Test
    fun seeAllOpensItsSectionsListOrElseTheLocationPicker() {
        val nav = NavHostController(RuntimeEnvironment.getApplication()).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = "search") {
                composable("search") {}
                composable("see-all/actions?query={query}&placeId={placeId}") {}
                composable("see-all/profiles?query={query}") {}
                composable("main/pick/location?type={type}") {}
            }
        }
        // Reads the arguments of whatever entry the last navigation put on top of the back stack.
        fun arguments() = nav.currentBackStackEntry!!.arguments!!
        // The number picks the section. Here 1 opens the actions list with the query, 3 opens the
        // profiles list, and 9 opens the location picker.
        SeeAllAction(nav, "mill", 1)()
        assertEquals("mill", arguments().getString("query"))
        // The events list opens with no place filter.
        assertEquals("null", arguments().getString("placeId"))
        SeeAllAction(nav, "ann", 3)()
        assertEquals("see-all/profiles?query={query}", nav.currentDestination!!.route)
        SeeAllAction(nav, "place", 9)()
        // For the location picker, the text given to SeeAllAction is passed on as the type
        // argument.
        assertEquals("place", arguments().getString("type"))
    }

    @Test
    fun typingRecordsTheTimeOnlyForTextThatIsNotBlank() {
        val query = mutableStateOf<Any?>("")
        val searching = mutableStateOf<Any?>(true)
        val typedAt = mutableLongStateOf(0L)
        val onType = QueryChangeHandler(query, searching, typedAt, 0)
        // Blank text is stored as typed and sets searching to false, but typedAt stays 0.
        onType("  ")
        assertEquals("  ", query.value)
        assertEquals(false, searching.value)
        assertEquals(0L, typedAt.longValue)
        onType("mill")
        // Non-blank text records a nonzero time.
        assertNotEquals(0L, typedAt.longValue)
    }
}
