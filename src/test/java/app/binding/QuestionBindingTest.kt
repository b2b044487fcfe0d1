/*
 * Checks the yes/no and free-text survey question bindings by inflating their layouts and setting
 * a SurveyResponse.Question. The description text follows the bound question only after
 * executePendingBindings. Binding a later question without a description replaces the earlier text
 * with an empty one.
 */
package app.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import cz.ixderen.argame.R
import cz.ixderen.argame.data.model.response.SurveyResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuestionBindingTest {
    // As in the survey's activity: Material's widgets need a Material theme
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(
            ApplicationProvider.getApplicationContext(),
            com.google.android.material.R.style.Theme_MaterialComponents_DayNight,
        )
    )

    @Test
    fun questionBindingsShowTheBoundQuestionsDescription() {
        // The binding is built straight from the inflated root, with no parent, as an adapter's
        // item would be.
        val radio = RadioQuestionBindingImpl(inflater.inflate(R.layout.item_survey_yesno, null))
        // The options are the layout's, in the order the adapter reads them: no first, yes second
        assertEquals("No", radio.firstOption.text.toString())
        assertEquals("Yes", radio.secondOption.text.toString())
        // The yes option must be a direct child of optionsGroup, not just another view elsewhere
        // in the layout.
        assertEquals(radio.optionsGroup, radio.secondOption.parent)

        // The question is set by variable id, 3 for both bindings, and reaches the views only when
        // the pending bindings are executed.
        radio.setVariable(3, SurveyResponse.Question(1, description = "Did you find the castle?"))
        radio.executePendingBindings()
        assertEquals("Did you find the castle?", radio.descriptionView.text.toString())
        assertFalse(radio.hasPendingBindings())

        // The text question layout is checked the same way, and it takes the question under the
        // same variable id.
        val text = TextQuestionBindingImpl(inflater.inflate(R.layout.item_survey_text, null))
        text.setVariable(3, SurveyResponse.Question(2, description = "What did you like?"))
        text.executePendingBindings()
        assertEquals("What did you like?", text.descriptionView.text.toString())
        // A later question without one clears it
        text.setVariable(3, SurveyResponse.Question(3))
        text.executePendingBindings()
        assertEquals("", text.descriptionView.text.toString())
    }
}
