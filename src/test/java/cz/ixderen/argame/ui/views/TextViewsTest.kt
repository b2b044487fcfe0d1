/*
 * Checks two custom text views built in an AppCompat light theme. AuthorTextView must show blank
 * text, set in code or given as a layout attribute, as empty. GradientTextView must build a
 * LinearGradient for each non-empty layout size, keep it on a zero size, and have one even when
 * drawn before any layout.
 */
package cz.ixderen.argame.ui.views

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextViewsTest {

    /**
     * The views are built in an AppCompat theme rather than the bare application context.
     */
    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext(), androidx.appcompat.R.style.Theme_AppCompat_Light
    )

    @Test
    fun authorTextViewShowsBlankTextAsNone() {
        val view = AuthorTextView(context, null)
        // Spaces and a newline count as blank.
        view.text = " \n "
        assertEquals("", view.text.toString())
        view.text = "Jana Nova"
        assertEquals("Jana Nova", view.text.toString())
        // text given in the layout goes through the same rule
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "   ").build()
        assertEquals("", AuthorTextView(context, attrs).text.toString())
    }

    @Test
    fun gradientTextViewSpansEachNonEmptySizeAndHasOneBeforeItsFirstSize() {
        val view = GradientTextView(context, null)
        view.layout(0, 0, 200, 40)
        val first = view.paint.shader
        assertTrue(first is LinearGradient)
        // an empty size keeps the gradient it had
        view.layout(0, 0, 0, 0)
        assertSame(first, view.paint.shader)
        view.layout(0, 0, 300, 40)
        assertTrue(view.paint.shader is LinearGradient)
        // A new size gives a new shader object, not the old one changed.
        assertNotSame(first, view.paint.shader)

        val unsized = GradientTextView(context, null)
        unsized.text = "Quest"
        // The view is drawn on a 10×10 bitmap without ever being laid out.
        unsized.draw(Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)))
        assertTrue(unsized.paint.shader is LinearGradient)
    }
}
