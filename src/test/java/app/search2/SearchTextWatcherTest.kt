/*
 * Attaches SearchTextWatcher to a real EditText and records what its callback receives. setText
 * and append each cause one change, and the callback receives the whole text of the field, "ab"
 * then "abc", not just the appended part.
 */
package app.search2

import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchTextWatcherTest {

    @Test
    fun callbackGetsTheWholeTextOnEachChange() {
        val seen = ArrayList<String>()
        val field = EditText(ApplicationProvider.getApplicationContext())
        field.addTextChangedListener(SearchTextWatcher { seen.add(it) })
        field.setText("ab")
        field.append("c")
        assertEquals(listOf("ab", "abc"), seen)
    }
}
