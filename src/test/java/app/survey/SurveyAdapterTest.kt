/*
 * Checks the survey adapter's view types, rating options and two-way answer binding. Holders are
 * built directly from layouts inflated in a Material theme. Questions map by type to view types 1
 * to 3, and an unknown type throws both there and when a holder is created. Yes-no, rating and
 * text holders show the stored answer on bind and write user changes back to the adapter's maps
 * under the question id. A recycled text holder writes only to its new question.
 */
package app.survey

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ListView
import androidx.test.core.app.ApplicationProvider
import app.binding.DropdownQuestionBindingImpl
import app.binding.RadioQuestionBindingImpl
import app.binding.TextQuestionBindingImpl
import cz.ixderen.argame.R
import cz.ixderen.argame.data.model.response.SurveyResponse.Question
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SurveyAdapterTest {
    /**
     * Material text fields and dropdowns need a Material Components theme to inflate, hence the
     * wrapper around the application context.
     */
    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext(),
        com.google.android.material.R.style.Theme_MaterialComponents_DayNight,
    )
    private val parent = FrameLayout(context)
    private val inflater = LayoutInflater.from(context)
    /**
     * Questions 1 to 4 are yes-no, text, rating and essay at positions 0 to 3; JUnit builds a new
     * instance per test, so every test starts with empty answer maps.
     */
    private val adapter = SurveyAdapter().apply {
        items = listOf(Question(1, questionType = "yes_no"), Question(2, questionType = "text"),
            Question(3, questionType = "rating"), Question(4, questionType = "essay"))
        textAnswers = HashMap()
        choiceAnswers = HashMap()
        booleanAnswers = HashMap()
    }

    @Test
    fun eachQuestionTypeHasItsViewTypeAndAnUnknownOneThrows() {
        // Positions 0 to 2 give view types 1, 2 and 3 in order.
        assertEquals(listOf(1, 2, 3), (0..2).map { adapter.getItemViewType(it) })
        val error = assertThrows(IllegalStateException::class.java) { adapter.getItemViewType(3) }
        // The message names the unknown type in parentheses.
        assertTrue(error.message!!.contains("(essay)"))
        // View type 4 has no holder, so creating one throws as well.
        assertThrows(IllegalStateException::class.java) { adapter.onCreateViewHolder(parent, 4) }
    }

    @Test
    fun yesNoAnswersAreShownAndStored() {
        val holder = RadioViewHolder(adapter, RadioQuestionBindingImpl(inflater.inflate(R.layout.item_survey_yesno, parent, false)))
        // A stored false binds as the first option checked; the second option stands for true.
        adapter.booleanAnswers[1] = false
        adapter.onBindViewHolder(holder, 0)
        assertTrue(holder.binding.firstOption.isChecked)
        // Checking yes stores true under the question's id
        holder.binding.secondOption.isChecked = true
        assertEquals(true, adapter.booleanAnswers[1])
    }

    @Test
    fun ratingOptionsRunFromOneToTenAndThePickedOneIsStored() {
        val holder = DropdownViewHolder(adapter, DropdownQuestionBindingImpl(inflater.inflate(R.layout.item_survey_selection, parent, false)))
        // Ten options, with labels only at 1, 5 and 10.
        assertEquals(
            listOf("1 - Very poor", "2", "3", "4", "5 - Average", "6", "7", "8", "9", "10 - Excellent"),
            holder.options.map { it.toString() },
        )
        adapter.onBindViewHolder(holder, 2)
        val dropdown = holder.binding.dropdown
        // With no stored answer, the field binds empty.
        assertEquals("", dropdown.text.toString())
        // As the field's popup list does when its last option is picked
        val list = ListView(context).apply { adapter = dropdown.adapter }
        // Position 9 is the tenth option, stored as the value 10 under question id 3.
        dropdown.onItemClickListener.onItemClick(list, null, 9, 9)
        assertEquals(10, adapter.choiceAnswers[3])
        // A stored answer is shown as its option
        adapter.onBindViewHolder(holder, 2)
        assertEquals("10 - Excellent", dropdown.text.toString())
    }

    @Test
    fun textAnswersAreShownAndStored() {
        val holder = TextViewHolder(adapter, TextQuestionBindingImpl(inflater.inflate(R.layout.item_survey_text, parent, false)))
        adapter.onBindViewHolder(holder, 1)
        // No stored answer shows an empty field
        assertEquals("", holder.binding.inputField.text.toString())
        // Binding alone adds no entry; only typing stores text.
        assertFalse(adapter.textAnswers.containsKey(2))
        holder.binding.inputField.setText("The tower")
        assertEquals("The tower", adapter.textAnswers[2])
        // Changing the map directly and binding again shows the new value, so each bind reads from
        // the map.
        adapter.textAnswers[2] = "The bridge"
        adapter.onBindViewHolder(holder, 1)
        assertEquals("The bridge", holder.binding.inputField.text.toString())
    }

    @Test
    fun aRecycledTextHolderShowsAndStoresOnlyItsNewQuestion() {
        // Both items are text questions, ids 2 and 5, so one holder type serves both positions.
        adapter.items = listOf(Question(2, questionType = "text"), Question(5, questionType = "text"))
        val holder = TextViewHolder(adapter, TextQuestionBindingImpl(inflater.inflate(R.layout.item_survey_text, parent, false)))
        adapter.onBindViewHolder(holder, 0)
        holder.binding.inputField.setText("The tower")
        // Recycled for the next question: an empty field whose text is that question's alone
        adapter.onBindViewHolder(holder, 1)
        assertEquals("", holder.binding.inputField.text.toString())
        holder.binding.inputField.setText("The bridge")
        // Exactly two entries: the rebind copied no text to id 5, and emptying the field did not
        // overwrite id 2.
        assertEquals(mapOf(2 to "The tower", 5 to "The bridge"), adapter.textAnswers)
    }
}
