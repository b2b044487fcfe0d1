/*
 * Checks what AppTheme hands to content in light and dark mode, both as the app's own scheme and
 * as Material's primary colour. It also checks how a ColorScheme built from twelve colours and a
 * bitmask swaps masked arguments for built-in values. Each theme test composes once, captures the
 * values from inside the content, and waits for idle before reading them.
 */
package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The colours that screens read from the theme, light and dark. */
@RunWith(RobolectricTestRunner::class)
class ThemeColorsTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Carries both values out of the composition together.
     */
    private class Seen(val scheme: ColorScheme, val materialPrimary: Color)

    private fun colorsIn(darkTheme: Boolean): Seen {
        var seen: Seen? = null
        compose.setContent {
            AppTheme(darkTheme = darkTheme) {
                // Read inside AppTheme, where the app scheme and Material's colours are provided.
                seen = Seen(appColors, MaterialTheme.colorScheme.primary)
            }
        }
        compose.waitForIdle()
        return seen!!
    }

    @Test
    fun lightThemeGivesLightColorsToTheAppAndToMaterial() {
        val seen = colorsIn(darkTheme = false)
        assertSame(AppTheme.DEFAULT, seen.scheme)
        assertSame(AppTheme.DEFAULT, AppTheme.current)
        // The stored primary is turned into a Compose Color through its packed ULong so the two
        // can be compared.
        assertEquals(Color(LightColors.PRIMARY.toULong()), seen.materialPrimary)
    }

    @Test
    fun darkThemeGivesDarkColorsToTheAppAndToMaterial() {
        val seen = colorsIn(darkTheme = true)
        // In dark mode the scheme is the object named LIGHT, and the same object is current after
        // composition.
        assertSame(AppTheme.LIGHT, seen.scheme)
        assertSame(AppTheme.LIGHT, AppTheme.current)
        assertEquals(Color(DarkColors.DARK_PRIMARY.toULong()), seen.materialPrimary)
    }

    @Test
    fun defaultBitsPickBuiltInColorsAndEqualityFollowsTheColors() {
        // The packed ULong value of a Compose Color as a Long, the form the ColorScheme
        // constructor takes.
        val navy = Color(0xFF0D1221).value.toLong()
        // Bits 0 and 3 take the built-in primary and background; the other arguments stay.
        val scheme = ColorScheme(navy, navy, navy, navy, navy, navy, navy, navy, navy, navy, navy, navy, 0x9)
        // 0x9 is binary 1001, so bits 0 and 3 are set.
        assertEquals(Color(0xFFE60153), scheme.primary)
        assertEquals(Color.White, scheme.background)
        assertEquals(Color(0xFF0D1221), scheme.primaryContainer)
        assertEquals(Color(0xFF0D1221), scheme.textDark)
        val same = ColorScheme(navy, navy, navy, navy, navy, navy, navy, navy, navy, navy, navy, navy, 0x9)
        // Two schemes with equal arguments and mask are equal, hash alike and print alike.
        assertEquals(scheme, same)
        assertEquals(scheme.hashCode(), same.hashCode())
        assertEquals(scheme.toString(), same.toString())
        // Colours that differ from the defaults make it unequal to DEFAULT; mask 0xFFFFFF replaces
        // every argument, so that scheme equals DEFAULT.
        assertNotEquals(scheme, AppTheme.DEFAULT)
        // An argument replaced by its default bit plays no part.
        assertEquals(AppTheme.DEFAULT, ColorScheme(navy, navy, navy, navy, navy, navy, navy, navy, navy, navy, navy, navy, 0xFFFFFF))
    }
}
