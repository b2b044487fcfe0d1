/*
 * Checks the system bars controller against a real activity window. Setting each bar's colour sets
 * the window colour and the icon appearance flag without calling the colour transform. The
 * contrast transform darkens white to about 70 percent. The remembered controller binds to the
 * activity window for screen content and to a separate window inside a dialog.
 */
package app.state

import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.window.Dialog
import androidx.core.view.WindowInsetsControllerCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The system bars controller that screens get from rememberSystemBarController. */
@RunWith(RobolectricTestRunner::class)
class SystemBarsControllerTest {

    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val red = Color(0xFFFF0000)

    @Test
    fun barsTakeTheColorAndIconAppearance() {
        val window = rule.activity.window
        val controller = SystemBarsController(window.decorView, window)
        // Counts how often the colour transform runs; the last check expects zero, since the icon
        // flag took for both bars and each colour was kept as given.
        var transformed = 0
        val transform: (Color) -> Color = { transformed++; DEFAULT_COLOR_TRANSFORM(it) }

        controller.setStatusBarColor(red, true, transform)
        assertTrue(WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars)
        // the dark-icon flag took, so the color is kept as given
        assertEquals(red.toArgb(), window.statusBarColor)

        controller.setNavigationBarColor(Color.Blue, false, transform)
        // False asks for light icons on the blue navigation bar, and the blue is still applied
        // untransformed.
        assertEquals(false, controller.controller!!.isAppearanceLightNavigationBars)
        assertEquals(Color.Blue.toArgb(), window.navigationBarColor)
        assertTrue(window.isNavigationBarContrastEnforced)
        assertEquals(0, transformed)
    }

    @Test
    fun scrimDarkensLightColors() {
        val darkened = ContrastColorTransform(Color.White)
        // White has 1.0 in every channel; the scrim brings red and blue down to 0.7 within 0.01,
        // while alpha stays fully opaque.
        assertEquals(0.7f, darkened.red, 0.01f)
        assertEquals(0.7f, darkened.blue, 0.01f)
        assertEquals(1f, darkened.alpha, 0.001f)
    }

    @Test
    fun rememberedControllerUsesTheActivityOrTheDialogWindow() {
        var screen: SystemBarsController? = null
        var dialog: SystemBarsController? = null
        // The dialog composes in its own window, so a controller remembered inside it must bind
        // there and not to the activity window.
        rule.setContent {
            screen = rememberSystemBarController()
            Dialog(onDismissRequest = {}) {
                dialog = rememberSystemBarController()
            }
        }
        // Waits for the dialog's composition so both variables are set before they are read.
        rule.waitForIdle()
        assertSame(rule.activity.window, screen!!.window)
        assertNotNull(dialog!!.window)
        assertNotSame(rule.activity.window, dialog!!.window)
    }
}
