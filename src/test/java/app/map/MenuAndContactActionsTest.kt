/*
 * Checks two small action objects, each built and invoked at once with (). RouteNavigator turns a
 * menu row's kind into a navigation call on a NavController. IntentLauncher turns a contact row
 * into an Android intent or a toast. Navigation is checked by the text of the NavHost destination
 * reached; intents and toasts are checked through Robolectric's record of started activities and
 * shown toasts.
 */
package app.map

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** What the menu rows and a detail's contact rows start. */
@RunWith(RobolectricTestRunner::class)
class MenuAndContactActionsTest {
    @get:Rule
    val compose = createComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun menuRowsOpenTheirRoutes() {
        // Assigned during composition, so open() only works once setContent has run.
        lateinit var navigator: NavHostController
        compose.setContent {
            navigator = rememberNavController()
            NavHost(navigator, "main/menu") {
                composable("main/menu") { Text("menu") }
                composable("main/home/search") { Text("search") }
                composable("main/pick/address?type={type}&isNew={isNew}") {
                    Text("pick ${it.arguments?.getString("type")} ${it.arguments?.getString("isNew")}")
                }
                composable("main/profile/edit") { Text("profile edit") }
            }
        }
        fun open(kind: Int) {
            // Invoked on the UI thread because it drives the NavController; waitForIdle then lets
            // the new destination compose.
            compose.runOnUiThread { RouteNavigator(kind, navigator)() }
            compose.waitForIdle()
        }
        // Kind 15 reaches the search route.
        open(15)
        compose.onNodeWithText("search").assertExists()
        open(9)
        // Kind 9 opens the address picker with type "event_action" and isNew "false", as the
        // route's echoed arguments show.
        compose.onNodeWithText("pick event_action false").assertExists()
        // Back, then a kind with no row of its own edits the profile.
        open(7)
        // Kind 7 pops the picker, so the search screen shows again.
        compose.onNodeWithText("search").assertExists()
        open(99)
        compose.onNodeWithText("profile edit").assertExists()
    }

    @Test
    fun contactRowsDialMailAndOpenTheirTarget() {
        // A bare Activity whose shadow records every startActivity call, so each launch can be
        // read back with nextStartedActivity.
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        val app = shadowOf(activity)
        // Nothing dials here yet, so the call isn't placed.
        IntentLauncher(activity, "+420 123")()
        // With no activity able to handle a tel: dial, the launcher starts nothing rather than
        // starting an intent that cannot resolve.
        assertNull(app.nextStartedActivity)
        // A component with a default-category ACTION_DIAL filter for the tel scheme makes the dial
        // intent resolvable from here on.
        shadowOf(context.packageManager).apply {
            val dialer = ComponentName("dialer", "Dialer")
            addActivityIfNotPresent(dialer)
            addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_DIAL).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") })
        }
        IntentLauncher(activity, "+420 123")()
        // The number follows "tel:" as given, with its space kept.
        assertEquals("tel:+420 123", app.nextStartedActivity.dataString)

        // Kind 2 wraps a mail intent in a chooser titled "Send an e-mail", with the address as a
        // one-element EXTRA_EMAIL array.
        IntentLauncher(activity, 2, "ann@example.org")()
        val chooser = app.nextStartedActivity
        assertEquals("Send an e-mail", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertArrayEquals(arrayOf("ann@example.org"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))

        // Kind 0 opens the string as an ACTION_VIEW intent with the string as its data.
        IntentLauncher(activity, 0, "https://example.org")()
        assertEquals(Intent.ACTION_VIEW to "https://example.org", app.nextStartedActivity.let { it.action to it.dataString })
        // Kind 4 starts nothing and shows the string as a toast.
        IntentLauncher(activity, 4, "Copied")()
        assertEquals("Copied", ShadowToast.getTextOfLatestToast())
    }
}
