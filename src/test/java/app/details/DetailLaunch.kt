package app.details

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import org.robolectric.shadows.ShadowLooper
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.state.SystemBarsController
import app.theme.AppTheme
import app.ui.util.UiHelper
import app.cache.AppData
import app.di.ApplicationComponent
import app.repo.ApiContainer
import cz.ixderen.arthur.ArthurApplication
import cz.ixderen.arthur.ui.MainActivity
import kotlinx.coroutines.runBlocking

/**
 * Registers [email] on the backend stand-in and signs the app itself in with it: the session goes
 * to the app's own preferences and its API clients are rebuilt, as a sign-in does.
 */
fun AppData.signInApp(email: String = "ann@example.org") = runBlocking { signUp(email) }.also { user ->
    val application = context as ArthurApplication
    application.preferencesRepo.saveSession(user.id, prefs.accessToken)
    ((application.generatedComponent() as ApplicationComponent).apiContainerProvider.get() as ApiContainer).refreshAll()
}

/** Starts the launcher with a VIEW link, as a link tapped outside the app does. */
fun AppData.startWithLink(link: String): ActivityScenario<MainActivity> =
    ActivityScenario.launch(Intent(context, MainActivity::class.java).setAction(Intent.ACTION_VIEW).setData(Uri.parse(link)))

/** Starts the launcher and opens [route] on its own graph, as a screen of the app navigates there. */
fun ComposeTestRule.startAt(route: String): ActivityScenario<MainActivity> {
    val scenario = ActivityScenario.launch<MainActivity>(Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java))
    lateinit var nav: NavHostController
    scenario.onActivity { activity ->
        activity.setContent {
            AppTheme {
                nav = rememberNavController()
                UiHelper.MainNavHost(nav, SystemBarsController(LocalView.current, activity.window), currentComposer, 0)
            }
        }
    }
    runOnIdle { nav.navigate(route) }
    return scenario
}

/**
 * Waits until [text] shows, running the main looper and the composition: the screens load from
 * the backend stand-in, and the first start of the launcher in a test process on a loaded machine
 * takes a while, so this allows a minute and a half.
 */
fun ComposeTestRule.untilShown(text: String) {
    val end = System.currentTimeMillis() + 90_000
    while (onAllNodesWithText(text).fetchSemanticsNodes().isEmpty()) {
        check(System.currentTimeMillis() < end) { "\"$text\" didn't show" }
        ShadowLooper.idleMainLooper()
        waitForIdle()
        Thread.sleep(5)
    }
}

/**
 * Runs [block] on the started launcher, then closes it and keeps the main looper turning for half
 * a second, so that what the closed screens still post (the answers of their last requests) is
 * handled within this test: a post left for the looper's reset between tests would stall Compose's
 * snapshot hand-over for the tests after it.
 */
fun <T> ActivityScenario<MainActivity>.settled(block: (ActivityScenario<MainActivity>) -> T): T = try {
    block(this)
} finally {
    close()
    val end = System.currentTimeMillis() + 500
    while (System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(10)
    }
}
