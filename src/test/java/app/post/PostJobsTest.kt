/*
 * Creates, edits and refuses posts through PostDetailScreen inside a small NavHost, with the view
 * model built directly on the app's repositories and APIs. The backend answers on other threads,
 * so waitFor polls in real time while idling compose, until the backend's item map or the screen
 * shows the expected result. A new post with a published cached photo is sent with one image and
 * closes back to main. An existing post loads its text and location and saves a replaced text. An
 * empty post is refused, and unticking sharing saves the post as private.
 */
package app.post

import android.app.Application
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.assert
import cz.ixderen.arthur.data.model.request.PostCreationRequest
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.cache.AppData
import app.state.rememberSystemBarController
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Creating and editing a post through the post screen and its view model, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PostJobsTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * apisContainer is set after construction, so the view model reaches the app's APIs before any
     * screen uses it.
     */
    private fun viewModel(app: AppData) =
        PostDetailViewModel(app.context as Application, app.repositories).apply { apisContainer = app.apis }

    /** Waits in real time: the backend answers on other threads, while the test clock runs ahead. */
    private fun waitFor(done: () -> Boolean) {
        // Ten seconds of wall-clock time, independent of the test clock.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Each round first lets compose settle, so the condition sees current UI and state.
            compose.waitForIdle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            // A short sleep between polls gives the backend threads time to answer.
            Thread.sleep(10)
        }
    }

    @Test
    fun aNewPostWithAPhotoIsUploadedSentAndTheScreenCloses() {
        AppData().use { app ->
            kotlinx.coroutines.runBlocking { app.signUp("ann@example.org") }
            val vm = viewModel(app)
            // The photo editor leaves the cropped photo in the post's cache folder and publishes it.
            File(vm.getTypeCacheDir("post"), "photo_final.png").writeBytes(byteArrayOf(1, 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()))
            // Makes the cached files visible to the post before the screen opens.
            vm.publishCacheFiles("post")

            compose.setContent {
                val nav = rememberNavController()
                NavHost(nav, startDestination = "main") {
                    composable("main") { Text("Main screen") }
                    composable("post") { PostDetailScreen(nav, vm, rememberSystemBarController(), null) }
                }
                // The post screen is pushed on top of main after the first composition, so closing
                // it lands on Main screen.
                LaunchedEffect(Unit) { nav.navigate("post") }
            }
            compose.onNode(hasSetTextAction()).performTextInput("Lovely view")
            compose.onNode(hasText("Publish post")).performScrollTo().performClick()

            // The upload and the post request both finish before the post item exists.
            waitFor { app.server!!.backend.items.values.any { it.kind == "post" } }
            waitFor { compose.onAllNodes(hasText("Main screen")).fetchSemanticsNodes().isNotEmpty() }
            // single() also proves that the photo did not become a separate item.
            val post = app.server!!.backend.items.values.single()
            assertEquals("Lovely view", post.fields.get("obsah").asString)
            assertEquals(1, post.images.size)
        }
    }

    @Test
    fun anExistingPostIsLoadedIntoTheFormAndUpdated() {
        AppData().use { app ->
            val postId = kotlinx.coroutines.runBlocking {
                app.signUp("ann@example.org")
                // Created through the API, so the screen starts from a stored post with text,
                // place name and coordinates.
                val data = PostCreationRequest.CreationData(addImageIds = emptyList(), misto = "Prague", obsah = "Old text", privacy = 0, lat = 50.1, lng = 14.4)
                app.creationApi.service.createPost(PostCreationRequest(data)).body()!!.post.id
            }
            val vm = viewModel(app)
            compose.setContent {
                val nav = rememberNavController()
                NavHost(nav, startDestination = "main") {
                    composable("main") { Text("Main screen") }
                    // Passing the id makes the screen load the existing post instead of starting a
                    // blank one.
                    composable("post") { PostDetailScreen(nav, vm, rememberSystemBarController(), postId) }
                }
                LaunchedEffect(Unit) { nav.navigate("post") }
            }
            // The loaded post fills the text field, and its location the draft.
            waitFor { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction()).assert(hasText("Old text"))
            // The loaded latitude goes into the draft, not only the text field.
            assertEquals(50.1, vm.draftData.value.location!!.latitude, 0.0)
            compose.onNode(hasSetTextAction()).performTextReplacement("New text")
            compose.onNode(hasText("Save changes")).performScrollTo().performClick()

            waitFor { app.server!!.backend.items.values.single().fields.get("obsah").asString == "New text" }
            // The longitude is unchanged by the edit, so the update keeps the loaded location.
            assertEquals(14.4, app.server!!.backend.items.values.single().fields.get("lng").asDouble, 0.0)
        }
    }

    @Test
    fun anEmptyPostIsRefusedWithItsMessageAndAnUnsharedOneIsSavedPrivate() {
        AppData().use { app ->
            kotlinx.coroutines.runBlocking { app.signUp("ann@example.org") }
            val vm = viewModel(app)
            compose.setContent {
                val nav = rememberNavController()
                // The post screen is the start destination, so this test never navigates away.
                NavHost(nav, startDestination = "post") {
                    composable("post") { PostDetailScreen(nav, vm, rememberSystemBarController(), null) }
                }
            }
            val context = app.context
            // No text and no photo: nothing is sent, and a second press shows why.
            repeat(2) { compose.onNode(hasText("Publish post")).performScrollTo().performClick() }
            compose.waitForIdle()
            // After the refused submit, the text field shows the post_error_title string.
            compose.onNode(hasSetTextAction()).assert(hasText(context.getString(cz.ixderen.arthur.R.string.post_error_title)))
            compose.onNode(hasText(context.getString(cz.ixderen.arthur.R.string.post_error_empty))).assertExists()
            // The refusal sent nothing to the backend.
            assertEquals(0, app.server!!.backend.items.size)
            // Unticking "Share in the app" saves the post as private (2).
            compose.onNode(hasSetTextAction()).performTextInput("Only mine")
            // Unticking sharing changes the privacy the post is sent with.
            compose.onNode(hasText("Share in the app")).performScrollTo().performClick()
            compose.onNode(hasText("Publish post")).performScrollTo().performClick()
            waitFor { app.server!!.backend.items.values.any { it.kind == "post" } }
            // The unshared post is saved with privacy 2, while the created post in the edit test
            // used 0.
            assertEquals(2, app.server!!.backend.items.values.single().fields.get("privacy").asInt)
        }
    }
}
