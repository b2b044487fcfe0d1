package app.creation

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.cache.AppData
import app.map.helpers.until
import cz.ixderen.arthur.ArthurApplication
import cz.ixderen.arthur.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import java.io.ByteArrayOutputStream

/** The launcher on the Create tab, as the creation tests start it (CreationJobsTest, CreationFormsTest), and what they wait for there. */
abstract class CreationTab {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** A PNG of a solid colour. */
    protected fun png(width: Int, height: Int): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    /** Waits until [text] shows, on any window of the app. */
    protected fun waitFor(text: String) = waitUntil { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Waits until [done]; on a timeout the app's windows are printed. */
    protected fun waitUntil(done: () -> Boolean) {
        try {
            compose.until(done)
        } catch (e: IllegalStateException) {
            val roots = compose.onAllNodes(isRoot())
            repeat(roots.fetchSemanticsNodes().size) { println(roots[it].printToString()) }
            throw e
        }
    }

    /** From the Create tab: the post form, with [text] typed as the post's. */
    protected fun writePost(text: String) {
        compose.onNodeWithText("Post").performClick()
        waitUntil { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput(text)
    }

    /** The launcher, signed in as a new user of [app]'s backend, on the Create tab's screen. */
    protected fun createTab(app: AppData): ActivityScenario<MainActivity> {
        val user = runBlocking { app.signUp("ann@example.org") }
        ApplicationProvider.getApplicationContext<ArthurApplication>().preferencesRepo.saveSession(user.id, app.prefs.accessToken)
        val scenario = ActivityScenario.launch<MainActivity>(Intent(app.context, MainActivity::class.java))
        waitFor("Create")
        // Until the user's profile has loaded, the tab asks to log in; the prompt is closed and the tab tried again.
        while (true) {
            compose.onNodeWithText("Create").performClick()
            compose.until { listOf("Event", "Not now").any { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() } }
            if (compose.onAllNodesWithText("Event").fetchSemanticsNodes().isNotEmpty()) break
            compose.onNodeWithText("Not now").performClick()
        }
        return scenario
    }
}
