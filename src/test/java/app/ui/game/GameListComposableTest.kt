/*
 * Shows one game entry through GameListComposable inside a NavHost and checks what it shows and
 * where a click leads. The lambda that the composable returns is called with index 0 and the item,
 * and it reads the user from the state passed in. That user decides whether a shortcut entry is
 * shown. Clicks navigate through the real controller, so reaching the stub game screen with the
 * right id proves both the route and its argument.
 */
package app.ui.game

import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import cz.ixderen.arthur.data.model.Game
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.ListItemContainer
import cz.ixderen.arthur.data.model.local.ListItemMetadata
import cz.ixderen.arthur.data.model.oldv2app.UserMeV2
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A game entry of the home list, in a nav host holding the game route the app declares. */
@RunWith(RobolectricTestRunner::class)
class GameListComposableTest {
    @get:Rule
    val compose = createComposeRule()

    private val item = ListItemContainer.GameItem(ListItemMetadata(), Game(id = 42, nazev = "Castle walk", displayDistance = "300 m"))

    /**
     * Builds a user whose roles are the given strings; every other field is fixed.
     */
    private fun user(email: String, vararg role: String) = UserMeV2(
        true, "Ann", null, null, "Novak", null, null, role.toList(), email,
        firstNameRequested = null, emailRequested = null, lastNameRequested = null, id = 1, about = null,
    )

    private fun show(user: Data<UserMeV2>) = compose.setContent {
        val nav = rememberNavController()
        NavHost(nav, "home") {
            composable("home") { GameListComposable(nav, mutableStateOf(user))(0, item) }
            // The stub screen prints the integer gameId it received, so a wrong id or a route that
            // does not match shows up as missing text.
            composable(
                "main/game?gameId={gameId}?difficulty={difficulty}",
                arguments = listOf(navArgument("gameId") { type = NavType.IntType }),
            ) { Text("game ${it.arguments?.getInt("gameId")}") }
        }
    }

    @Test
    fun clickingTheEntryOpensItsGame() {
        show(Data(user("ann@example.org")))
        compose.onNodeWithText("300 m").assertExists()
        // Ordinary users get no shortcut.
        compose.onNodeWithText("Peko hra").assertDoesNotExist()
        compose.onNodeWithText("Castle walk").performClick()
        compose.onNodeWithText("game 42").assertExists()
    }

    @Test
    fun testersGetTheShortcutToTheFixedGame() {
        show(Data(user("tom@example.org", "TESTER")))
        compose.onNodeWithText("Peko hra").performClick()
        // The shortcut opens the same fixed game id no matter which item is shown.
        compose.onNodeWithText("game 353511").assertExists()
    }

    @Test
    fun noShortcutWhileTheUserIsUnloaded() {
        // An empty Data stands for a user that is not yet loaded: the shortcut stays hidden, but
        // the entry still shows.
        show(Data.empty())
        compose.onNodeWithText("Peko hra").assertDoesNotExist()
        compose.onNodeWithText("Castle walk").assertExists()
    }
}
