/*
 * Calls the package's single-letter helpers with fixed inputs under Robolectric. It checks either
 * their return values or the type and message of what they throw, and it captures those exceptions
 * with the local thrown helper.
 */
package com.bumptech.glide

import android.view.ContextThemeWrapper
import androidx.compose.ui.text.font.FontWeight
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The utilities of facade c that screens and views call: index checks, text ranges, theme look-ups, typeface styles. */
@RunWith(RobolectricTestRunner::class)
class AppUiUtilsTest {

    /**
     * Returns whatever block throws when it is a T. Any other throwable propagates, so the test
     * shows its real cause, and a block that throws nothing fails with the expected type's name.
     */
    private inline fun <reified T : Throwable> thrown(block: () -> Unit): T {
        try {
            block()
        } catch (e: Throwable) {
            if (e is T) return e
            throw e
        }
        fail("expected ${T::class.java.simpleName}")
        // fail is declared to return Unit, so this unreachable throw gives the function the
        // Nothing-typed end it needs to compile as returning T.
        throw AssertionError()
    }

    @Test
    fun indexChecksTellElementFromPositionAndRange() {
        j(2, 3)
        // At size 3, index 3 must be rejected here while k(3, 3) below must pass, so the two
        // checks differ exactly at index == size.
        assertEquals("index: 3, size: 3", thrown<IndexOutOfBoundsException> { j(3, 3) }.message)
        thrown<IndexOutOfBoundsException> { j(-1, 3) }
        k(3, 3)
        thrown<IndexOutOfBoundsException> { k(4, 3) }
        l(2, 2, 3)
        assertEquals(
            "fromIndex: -1, toIndex: 0, size: 3",
            thrown<IndexOutOfBoundsException> { l(-1, 0, 3) }.message
        )
        thrown<IndexOutOfBoundsException> { l(0, 4, 3) }
        // bounds first, order second
        thrown<IndexOutOfBoundsException> { l(-1, -2, 3) }
        // Within bounds, a start past the end must raise IllegalArgumentException instead.
        assertEquals("fromIndex: 2 > toIndex: 1", thrown<IllegalArgumentException> { l(2, 1, 3) }.message)
    }

    @Test
    fun textRangePacksStartHighAndEndLow() {
        // 3 shl 32 is 12884901888, and adding the end 5 gives 12884901893.
        assertEquals(12884901893L, g(3, 5))
        assertEquals(0L, g(0, 0))
        assertEquals(Int.MAX_VALUE.toLong(), g(0, Int.MAX_VALUE))
        assertEquals(
            "start cannot be negative. [start: -1, end: 0]",
            thrown<IllegalArgumentException> { g(-1, 0) }.message
        )
        thrown<IllegalArgumentException> { g(0, -1) }
    }

    @Test
    fun themeAttributesResolveOrFallBack() {
        val context = ContextThemeWrapper(
            ApplicationProvider.getApplicationContext(), android.R.style.Theme_Material_NoActionBar
        )
        assertTrue(E(context, android.R.attr.windowNoTitle, false))
        assertEquals(18, D(context, android.R.attr.windowNoTitle)!!.type)
        // an attribute that this theme does not define
        val missing = androidx.appcompat.R.attr.colorPrimary
        assertNull(D(context, missing))
        assertTrue(E(context, missing, true))
        assertFalse(E(context, missing, false))
        // The message must carry both the caller's label and the attribute's name.
        val error = thrown<IllegalArgumentException> { F(context, missing, "PickerView") }
        assertTrue(error.message!!.startsWith("PickerView requires a value for the "))
        assertTrue(error.message!!.contains("colorPrimary"))
        assertEquals(18, F(context, android.R.attr.windowNoTitle, "x").type)
    }

    @Test
    fun typefaceStyleFromWeightAndItalic() {
        // The expected values match the Typeface styles NORMAL 0, BOLD 1, ITALIC 2 and BOLD_ITALIC
        // 3: weight 500 stays normal, 600 is bold, and a first argument of 1 adds italic.
        assertEquals(0, w(0, FontWeight.W500))
        assertEquals(1, w(0, FontWeight.W600))
        assertEquals(2, w(1, FontWeight.Normal))
        assertEquals(3, w(1, FontWeight.Bold))
    }
}
