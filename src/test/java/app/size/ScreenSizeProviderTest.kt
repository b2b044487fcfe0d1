/*
 * Checks that on a 400×700 dp portrait screen the size provider reports a square whose sides both
 * equal the larger display side in pixels.
 */
package app.size

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import coil.size.Dimension
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ScreenSizeProviderTest {

    @Test
    @Config(qualifiers = "w400dp-h700dp-port-mdpi")
    fun bothSidesTakeTheLargerDisplaySide() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val size = runBlocking { ScreenSizeProvider(context).size() }
        assertEquals(Dimension.Pixels(700), size.width)
        assertEquals(Dimension.Pixels(700), size.height)
    }
}
