/*
 * Builds a NavHostController with a two-destination graph and invokes the profile-opening actions
 * of a follow request and a follow suggestion directly. Each check reads the profileId argument of
 * the current back stack entry, so it shows which id each action put into the
 * "otherProfile/{profileId}" route.
 */
package app.followrequest

import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import app.profiles.follow.IsFollowedStateLambda
import app.profiles.follow.OpenProfileLambda
import cz.ixderen.arthur.data.model.FollowRequest
import cz.ixderen.arthur.data.model.ProfileToFollowSuggestion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A follow request and a profile suggestion open the other user's profile. */
@RunWith(RobolectricTestRunner::class)
class FollowProfileLinksTest {

    @Test
    fun requestsAndSuggestionsOpenTheOtherProfile() {
        // A ComposeNavigator has to be registered before the graph is set, because the
        // destinations are composable ones.
        val nav = NavHostController(RuntimeEnvironment.getApplication()).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = "start") {
                composable("start") {}
                composable("otherProfile/{profileId}") {}
            }
        }
        // The route argument arrives as a string, so ids are compared as text.
        fun profileId() = nav.currentBackStackEntry!!.arguments!!.getString("profileId")
        val sender = FollowRequest.FromUser(5, null, null, null, null, null, null, null, null, null, null, null, null, null)

        // The request carries 5 both as its own field and as the sender's id; the null-sender case
        // below shows the id is taken from the sender.
        OpenProfileAction(nav, FollowRequest(1, 5, 9, false, null, null, "t", null, sender))()
        assertEquals("5", profileId())
        // A request without its sender opens profile -1.
        OpenProfileAction(nav, FollowRequest(1, 5, 9, false, null, null, "t", null, null))()
        assertEquals("-1", profileId())

        // The suggestion's id is 42, and it is marked followed before the lambdas read it.
        val suggestion = ProfileToFollowSuggestion("Ada", "Lovelace", null, 42).apply { isFollowed = true }
        OpenProfileLambda(nav, suggestion, 0)()
        assertEquals("42", profileId())
        // The state from the lambda mirrors the suggestion's `isFollowed`, which is true here.
        assertTrue(IsFollowedStateLambda(suggestion, 0)().value)
    }
}
