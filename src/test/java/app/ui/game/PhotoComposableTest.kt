/*
 * Draws PhotoComposable's placeholder in a 120 dp box under the light and dark themes. It then
 * checks a pixel of the background and a pixel at the centre against the scheme colours. Native
 * graphics mode gives real pixels, and a drawWithContent modifier copies each frame of the box
 * into an ImageBitmap while still drawing it normally.
 */
package app.ui.game

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.draw
import androidx.compose.ui.graphics.toPixelMap
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoComposableTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun placeholderTakesTheLightOrDarkSchemesBackgroundAndTint() {
        var dark by mutableStateOf(false)
        var image: ImageBitmap? = null
        // Draws the frame into an image of its own as well
        val recorded = Modifier.drawWithContent {
            val bitmap = ImageBitmap(size.width.toInt(), size.height.toInt())
            draw(this, layoutDirection, Canvas(bitmap), size) { this@drawWithContent.drawContent() }
            image = bitmap
            drawContent()
        }
        rule.setContent {
            // Keying on dark rebuilds the whole theme and box whenever the flag changes, so the
            // new scheme is applied.
            key(dark) { AppTheme(darkTheme = dark) { Box(recorded.size(120.dp)) { PhotoComposable() } } }
        }
        for (scheme in listOf(AppTheme.DEFAULT, AppTheme.LIGHT)) {
            // DEFAULT is checked with darkTheme false, and LIGHT is checked with darkTheme true.
            dark = scheme === AppTheme.LIGHT
            rule.waitForIdle()
            // The host draws no frames by itself: draw the window once
            rule.runOnUiThread {
                val window = rule.activity.window.decorView
                // Drawing the decor view into a throwaway bitmap runs the draw pass, which
                // refreshes the recorded image.
                window.draw(android.graphics.Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)))
            }
            // The image holds the most recent frame. The corner sample sits two pixels in from the
            // left and bottom edges, so it stays inside the frame.
            val pixels = image!!.toPixelMap()
            // The frame is filled; the icon keeps to its 56 dp in the middle
            assertEquals(scheme.background, pixels[2, pixels.height - 3])
            assertEquals(scheme.textDark, pixels[pixels.width / 2, pixels.height / 2])
        }
    }
}
