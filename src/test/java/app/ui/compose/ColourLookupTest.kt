/*
 * Checks two lookups: ColorResolver turning a colour resource into a packed colour Long, and
 * Typography.selectColor turning a token from 1 to 15 into one of the theme's text styles.
 */
package app.ui.compose

import android.content.res.Resources
import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import app.ui.compose.ColorRoleLookup.selectColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ColourLookupTest {

    @Test
    fun resolvesAColourResourceToItsPackedColourAndRejectsAnUnknownId() {
        val context = RuntimeEnvironment.getApplication()

        val packed = ColorResolver.resolveColor(context, android.R.color.holo_red_dark)

        // The Long holds the colour's packed bits, so converting it back to ULong rebuilds the
        // same Color.
        assertEquals(Color(0xFFCC0000), Color(packed.toULong()))
        // An id with no resource behind it makes resolveColor throw rather than return a default.
        assertThrows(Resources.NotFoundException::class.java) { ColorResolver.resolveColor(context, 0x7f0fffff) }
    }

    @Test
    fun mapsEachTypographyTokenToItsStyleAndRejectsOthers() {
        val typography = Typography()
        // Tokens count from 1, in the order body, display, headline, label, title.
        val expected = with(typography) {
            listOf(
                bodyLarge, bodyMedium, bodySmall, displayLarge, displayMedium, displaySmall,
                headlineLarge, headlineMedium, headlineSmall, labelLarge, labelMedium, labelSmall,
                titleLarge, titleMedium, titleSmall,
            )
        }

        // assertSame requires the exact style object the Typography holds, not an equal copy.
        expected.forEachIndexed { index, style -> assertSame(style, typography.selectColor(index + 1)) }
        // Below the range the lookup fails with a NullPointerException, and above it with
        // NoWhenBranchMatchedException.
        assertThrows(NullPointerException::class.java) { typography.selectColor(0) }
        assertThrows(NoWhenBranchMatchedException::class.java) { typography.selectColor(16) }
    }
}
