/*
 * Launches MainActivity under Robolectric and clicks through the screens with an empty compose
 * rule, which attaches to the activity's composition. The first test prepares a follower on the
 * backend, then follows back from the followers list and stops following through the confirm
 * dialog. The second flips the follow-requests switch twice and checks both the backend user's
 * `autoConfirm` and the switch's on/off state after each flip. The waits poll through `until` from
 * the map test helpers.
 */
package app.follow

import androidx.compose.ui.test.isOff
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.cache.AppData
import app.cache.handOver
import app.cache.signedInApp
import app.map.helpers.until
import cz.ixderen.arthur.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** M18 from the launcher: a follow from a follower list and the follow requests' switch keep their state. */
@RunWith(RobolectricTestRunner::class)
class FollowStatesTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Waits until at least one node shows `text`, so clicks that start loads can be followed by a
     * check.
     */
    private fun shows(text: String) = compose.until { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aFollowerFollowedBackFromTheListIsUnfollowedFromIt() {
        AppData().use { data ->
            val ann = runBlocking { data.signUp("ann@example.org") }
            // The second user signs up and follows the first, so the first user has one follower
            // to show.
            runBlocking { data.signUp("bob@example.org", "Bob"); data.profileApi.getService().followUser(ann.id) }
            // Finds that user in the backend's user map; `single` fails unless exactly one user
            // has that first name.
            val bob = data.server!!.backend.users.values.single { it.firstname == "Bob" }
            data.handOver("ann@example.org")
            ActivityScenario.launch(MainActivity::class.java).use {
                compose.onNodeWithText("Profile").performClick()
                shows("Ann Novak")
                compose.onNodeWithText("Followers").performClick()
                shows("Bob Novak")
                compose.onNodeWithText("FOLLOW").performClick()
                // The row's label turns from FOLLOW to FOLLOWING once the follow is answered.
                shows("FOLLOWING")
                compose.onNodeWithText("FOLLOWING").performClick()
                // Followed, the row asks before it stops following.
                shows("Stop following")
                compose.onNodeWithText("Yes").performClick()
                shows("FOLLOW")
                // The backend confirms that the follow is undone.
                assertEquals("no", runBlocking { data.profileApi.getService().getProfile(bob.id) }.body()!!.followStatus)
            }
        }
    }

    @Test
    fun theAutoConfirmSwitchShowsEachSavedValue() {
        AppData().use { data ->
            val ann = data.signedInApp("ann@example.org")
            // `signedInApp` returns the key under which the backend stores the signed-in user.
            val user = data.server!!.backend.users[ann]!!
            ActivityScenario.launch(MainActivity::class.java).use {
                compose.onNodeWithText("Menu").performClick()
                compose.onNodeWithText("Follow requests").performClick()
                // The switch first shows on, matching the saved value.
                compose.until { compose.onAllNodes(isToggleable() and isOn()).fetchSemanticsNodes().isNotEmpty() }
                compose.onNode(isToggleable()).performClick()
                // The wait ends only when both the backend value is false and the switch shows
                // off.
                compose.until { !user.autoConfirm && compose.onAllNodes(isToggleable() and isOff()).fetchSemanticsNodes().isNotEmpty() }
                // The switch takes the next tap once the saved profile has loaded again (it shows off until then).
                compose.until {
                    // An off switch is clicked on each poll while it stays off, so a tap lost
                    // before the reload is retried until the backend value and the switch are both
                    // on.
                    compose.onAllNodes(isToggleable() and isOff()).apply { if (fetchSemanticsNodes().isNotEmpty()) this[0].performClick() }
                    user.autoConfirm && compose.onAllNodes(isToggleable() and isOn()).fetchSemanticsNodes().isNotEmpty()
                }
            }
        }
    }
}
