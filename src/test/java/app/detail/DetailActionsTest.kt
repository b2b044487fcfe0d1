/*
 * Invokes the detail screen's comment and photo actions directly as functions and checks the state
 * they flip or the route they navigate to. Each action receives MutableState flags for the
 * confirmation and the sheet, and the tests set these before and between calls to pick a branch. A
 * plain NavHostController with a two-route graph stands in for the app's navigation, so only the
 * comments route can be reached.
 */
package app.detail

import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ui.photoedit.CameraPermissionState

/** The comment and photo actions of a detail screen (M13, M12). */
@RunWith(RobolectricTestRunner::class)
class DetailActionsTest {
    /**
     * The Compose navigator is added before the graph is set, because composable destinations need
     * it to build the graph.
     */
    private fun navController() = NavHostController(RuntimeEnvironment.getApplication()).apply {
        navigatorProvider.addNavigator(ComposeNavigator())
        graph = createGraph(startDestination = "start") {
            composable("start") {}
            composable("comments/{objectId}") {}
        }
    }

    @Test
    fun commentActionOpensTheCommentsOnceConfirmedAndTheSheetBefore() {
        val nav = navController()
        val confirmed = mutableStateOf(false)
        val sheet = mutableStateOf(false)
        // With confirmation false, the call only opens the sheet and leaves the controller on
        // start.
        CommentAction(nav, 42, confirmed, sheet, 0)()
        assertTrue(sheet.value)
        assertEquals("start", nav.currentDestination!!.route)

        // The second constructor reaches the sheet through a reference.
        val ref = Ref.ObjectRef<androidx.compose.runtime.MutableState<Boolean>>().apply { element = mutableStateOf(false) }
        // This constructor takes the sheet state through a Ref and sets the state held in element.
        CommentAction(ref, nav, 42, confirmed)()
        assertTrue(ref.element.value)

        confirmed.value = true
        // Once confirmed, the same call navigates and sets the route's objectId argument, read
        // back as the string "42".
        CommentAction(nav, 42, confirmed, mutableStateOf(false), 0)()
        assertEquals("comments/{objectId}", nav.currentDestination!!.route)
        assertEquals("42", nav.currentBackStackEntry!!.arguments!!.getString("objectId"))
    }

    @Test
    fun photoActionOpensTheSheetOrSwitchesItForTheCameraPicker() {
        val controls = CameraPermissionState()
        val confirmed = mutableStateOf(false)
        val sheet = mutableStateOf(false)
        // Unconfirmed, the photo action opens the sheet and leaves the camera picker hidden.
        StateToggleAction(controls, confirmed, sheet, 0)()
        assertTrue(sheet.value)
        assertFalse(controls.isCameraPickerVisible())

        controls.setSheetVisible(true)
        confirmed.value = true
        // Confirmed, it hides the controls' sheet and shows the camera picker instead.
        StateToggleAction(controls, confirmed, mutableStateOf(false), 0)()
        assertFalse(controls.isSheetVisible())
        assertTrue(controls.isCameraPickerVisible())
    }
}
