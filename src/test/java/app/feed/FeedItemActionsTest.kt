/*
 * Calls the click handlers behind feed items directly, without composing. Each handler gets a
 * NavHostController whose graph has empty destinations for every route the handlers reach, along
 * with MutableState holders for sign-in, the login dialog, user data, the menu or the like state.
 * The tests check how those holders flip and where the controller navigates. Ids are read from the
 * back-stack entry's arguments, because the route extension gives only the pattern.
 */
package app.feed

import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import app.feed.item.EditPostAction
import app.feed.item.PostCommentsClickHandler
import app.feed.item.ReportBugAction
import com.google.gson.Gson
import cz.ixderen.arthur.data.model.Announcement
import cz.ixderen.arthur.data.model.Post
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.ListItemContainer
import cz.ixderen.arthur.data.model.local.ListItemMetadata
import cz.ixderen.arthur.data.model.oldv2app.UserMeV2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What tapping a feed item's like, comments, report and edit does. */
@RunWith(RobolectricTestRunner::class)
class FeedItemActionsTest {

    /**
     * Navigating to a route that matches none of these patterns throws, so every handler's
     * destination has to be listed here.
     */
    private val routes = listOf("main", "comments/{objectId}", "bug-report?objectId={objectId}",
        "main/creation/post?postId={postId}", "register/missing-profile-data")

    private fun navController() = NavHostController(ApplicationProvider.getApplicationContext()).apply {
        navigatorProvider.addNavigator(ComposeNavigator())
        graph = createGraph(startDestination = "main") { routes.forEach { composable(it) {} } }
    }

    /**
     * Yields the registered pattern such as "comments/{objectId}", not the filled-in route.
     */
    private val NavHostController.route get() = currentBackStackEntry!!.destination.route

    /**
     * Id 42 is the value expected in every route argument below; the other fields only satisfy the
     * Post model.
     */
    private val post = ListItemContainer.PostItem(ListItemMetadata(), Gson().fromJson(
        """{"id": 42, "arthur_user_id": 3, "comments_count": 0, "created_at": "2024-05-01T10:00:00", "dislike_count": 0,
           "display_distance": "", "like_count": 1, "typ_zaz": "4"}""", Post::class.java))

    /**
     * Announcement 7 with 3 likes; likedByMe becomes likes_me 1 or 0.
     */
    private fun announcement(likedByMe: Boolean) = ListItemContainer.AnnouncementItem(ListItemMetadata(), Gson().fromJson(
        """{"id": 7, "nazev": "News", "typ_zaz": "6", "like_count": 3, "comments_count": 0, "obsah": "Hi", "likes_me": ${if (likedByMe) 1 else 0}}""",
        Announcement::class.java))

    @Test
    fun commentsOpenForSignedInUsersWithACompleteProfile() {
        val nav = navController()
        val signedIn = mutableStateOf(false)
        val loginDialog = mutableStateOf(false)
        val user = mutableStateOf<Data<*>>(Data.empty<UserMeV2>())
        // The handler is built around the post and also takes it again as its call argument.
        val openComments = PostCommentsClickHandler(nav, post, signedIn, loginDialog, user)

        // Signed out: the login dialog instead of the comments.
        openComments(post)
        assertTrue(loginDialog.value)
        assertEquals("main", nav.route)

        // Signed in with an empty user Data: the comments open, with 42 filled into objectId.
        signedIn.value = true
        openComments(post)
        assertEquals("comments/{objectId}", nav.route)
        assertEquals("42", nav.currentBackStackEntry!!.arguments!!.getString("objectId"))

        // A profile with missing data is sent to complete it, with the main screen gone.
        val incomplete = Gson().fromJson("""{"id": 5, "first_name_requested": true}""", UserMeV2::class.java)
        // A user whose first_name_requested is true counts as incomplete.
        user.value = Data(incomplete)
        openComments(post)
        assertEquals("register/missing-profile-data", nav.route)
        // The whole back stack is scanned, so main was popped rather than left underneath.
        assertFalse(nav.currentBackStack.value.any { it.destination.route == "main" })

        // An announcement's comments: the same gate, then its comments.
        val annNav = navController()
        val gate = mutableStateOf(false)
        val loginNeeded = mutableStateOf(false)
        // No user state is passed here, so only the sign-in gate decides.
        OpenCommentsAction(annNav, announcement(false), gate, loginNeeded)()
        assertTrue(loginNeeded.value)
        assertEquals("main", annNav.route)
        gate.value = true
        OpenCommentsAction(annNav, announcement(false), gate, loginNeeded)()
        assertEquals("7", annNav.currentBackStackEntry!!.arguments!!.getString("objectId"))
    }

    @Test
    fun reportAndEditCloseTheMenuAndOpenTheirScreenForThePost() {
        val nav = navController()
        val menu = mutableStateOf(true)
        // One call both closes the menu and navigates, carrying the post id as objectId.
        ReportBugAction(nav, post, menu)()
        assertFalse(menu.value)
        assertEquals("bug-report?objectId={objectId}", nav.route)
        assertEquals("42", nav.currentBackStackEntry!!.arguments!!.getString("objectId"))

        menu.value = true
        EditPostAction(nav, post, menu)()
        assertFalse(menu.value)
        // The edit screen takes the id as postId.
        assertEquals("42", nav.currentBackStackEntry!!.arguments!!.getString("postId"))
    }

    @Test
    fun aLikeResultFlipsTheAnnouncementsLikeAndClearsTheRequestState() = runBlocking {
        val item = announcement(false)
        val shownLiked = mutableStateOf(false)
        val request = mutableStateOf<Data<*>>(Data(Unit))
        @Suppress("UNCHECKED_CAST")
        val effect = AnnouncementLikeToggle(item, shownLiked, request, null) as suspend (Unit) -> Unit
        // Worked: starting unliked at 3 likes, one call flips the item to liked with 4 likes,
        // mirrors that into shownLiked and sets request to Data.empty(); assertSame shows that the
        // empty Data is one shared instance.
        effect(Unit)
        assertTrue(item.data.isLikedByMe)
        assertEquals(4, item.data.likesCount)
        assertTrue(shownLiked.value)
        assertSame(Data.empty<Any>(), request.value)

        // Unliking counts down again.
        effect(Unit)
        assertFalse(item.data.isLikedByMe)
        assertEquals(3, item.data.likesCount)
        assertFalse(shownLiked.value)
    }
}
