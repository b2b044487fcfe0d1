package app.survey

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.RadioGroup
import cz.ixderen.argame.R
import cz.ixderen.argame.data.model.response.SurveyResponse

/** Stores a yes/no answer under the question's id: true when the yes option is checked. */
class BooleanCheckListener(
    val adapter: SurveyAdapter,
    val item: SurveyResponse.Question,
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        adapter.booleanAnswers[item.id] = checkedId == R.id.radio_yes
    }
}

/** Stores the value of the rating option picked from the holder's dropdown. */
class DropdownItemClickListener(
    val adapter: SurveyAdapter,
    val item: SurveyResponse.Question,
    val holder: DropdownViewHolder,
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // The list may be filtered by the field's text, so the option is read from the list shown.
        adapter.choiceAnswers[item.id] = (parent.getItemAtPosition(position) as ChoiceOption).id
    }
}

/** Stores the text typed for a question as its answer. */
class AnswerTextWatcher(
    val adapter: SurveyAdapter,
    val item: SurveyResponse.Question,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        adapter.textAnswers[item.id] = s.toString()
    }
}
