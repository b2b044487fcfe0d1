package app.creation

import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.cache.AppData
import app.map.helpers.until
import cz.ixderen.arthur.ArthurApplication
import cz.ixderen.arthur.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** M11: signed in, the Create tab offers a post, a place and an event, each saved to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CreationJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** The launcher, signed in as a new user of [app]'s backend, on the Create tab's screen. */
    private fun createTab(app: AppData): ActivityScenario<MainActivity> {
        val user = runBlocking { app.signUp("ann@example.org") }
        ApplicationProvider.getApplicationContext<ArthurApplication>().preferencesRepo.saveSession(user.id, app.prefs.accessToken)
        val scenario = ActivityScenario.launch<MainActivity>(Intent(app.context, MainActivity::class.java))
        compose.until { compose.onAllNodesWithText("Create").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Create").performClick()
        compose.until { compose.onAllNodesWithText("Event").fetchSemanticsNodes().isNotEmpty() }
        return scenario
    }

    @Test
    fun aPostWrittenFromTheCreateTabIsSavedAndTheFormCloses() {
        AppData().use { app ->
            createTab(app).use {
                compose.onNodeWithText("Post").performClick()
                compose.until { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
                compose.onNode(hasSetTextAction()).performTextInput("Lovely view")
                // Clickable in order: menu, text field, address, Send, and the top bar's back button.
                compose.onAllNodes(hasClickAction())[3].performClick()
                compose.until { app.server!!.backend.items.values.any { it.kind == "post" } }
                assertEquals("Lovely view", app.server!!.backend.items.values.single().fields.get("obsah").asString)
                compose.until { compose.onAllNodesWithText("Event").fetchSemanticsNodes().isNotEmpty() }
            }
        }
    }
}
