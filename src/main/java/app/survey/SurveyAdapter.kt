/*
 * Shows survey questions in a RecyclerView, picking a yes/no, text or dropdown rating row from
 * each question's type string. Answers live in three maps keyed by question id, and the caller
 * must assign these maps along with items before the adapter is used, since all four are lateinit.
 * Binding restores a row's widgets from the matching map, then attaches a listener or watcher
 * built from the adapter and the current question, so the state shown follows the question rather
 * than the recycled view.
 */
package app.survey

import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.DropdownQuestionBinding
import app.binding.RadioQuestionBinding
import app.binding.TextQuestionBinding
import cz.ixderen.argame.data.model.response.SurveyResponse
import java.util.HashMap

class SurveyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var textAnswers: HashMap<Any?, Any?>
    lateinit var choiceAnswers: HashMap<Any?, Any?>
    lateinit var booleanAnswers: HashMap<Any?, Any?>

    /**
     * Tracks the watcher currently attached to each EditText, so that a rebind can detach the one
     * created for the row's previous question.
     */
    private val textWatchers = HashMap<Any, TextWatcher>()

    lateinit var items: List<SurveyResponse.Question>

    // View types: 1 = yes/no question, 2 = text question, 3 = rating question
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // An unrecognized type string throws instead of falling back, so every question's type
        // must be one of these three.
        return when (item.questionType) {
            "yes_no" -> 1
            "rating" -> 3
            "text" -> 2
            else -> throw IllegalStateException("Unknown question type for survey (${item.questionType})")
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Rating questions (type 3) use the dropdown layout.
        return when(viewType) {
            1 -> {
                val binding = RadioQuestionBinding.inflate(layoutInflater, parent, false)
                RadioViewHolder(this, binding)
            }
            3 -> {
                val binding = DropdownQuestionBinding.inflate(layoutInflater, parent, false)
                DropdownViewHolder(this, binding)
            }
            2 -> {
                val binding = TextQuestionBinding.inflate(layoutInflater, parent, false)
                TextViewHolder(this, binding)
            }
            else -> throw IllegalStateException("Unknown viewType $viewType, check getItemViewType() implementation!")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is RadioViewHolder -> {
                holder.binding.let { binding ->
                    binding.setVariable(6, holder)
                    binding.setVariable(3, item)
                }
                val itemId = item.id
                val adapter = holder.adapter
                // A missing entry means unanswered, and then the radio buttons are cleared.
                val answer = adapter.booleanAnswers.get(itemId) as Boolean?
                holder.binding.optionsGroup.setOnCheckedChangeListener(null)
                when {
                    answer != null -> {
                        // A stored true checks the second option, and a stored false checks the
                        // first.
                        if (answer) holder.binding.secondOption.isChecked = true else holder.binding.firstOption.isChecked = true
                    }
                    else -> holder.binding.optionsGroup.clearCheck()
                }
                holder.binding.optionsGroup.setOnCheckedChangeListener(
                    BooleanCheckListener(adapter, item)
                )
            }
            is DropdownViewHolder -> {
                val binding = holder.binding
                binding.let {
                    it.setVariable(6, holder)
                    it.setVariable(3, item)
                }
                // Choice values
                val dropdownView = binding.dropdown
                dropdownView.setAdapter(
                    ArrayAdapter(dropdownView.context, 2131558568, holder.options)
                )

                val itemId = item.id
                // Stored choice answers are option ids from 1 to 10; for a stored 5, the field
                // shows the toString() of the option whose id is 5.
                val answer: Int? = holder.adapter.choiceAnswers.get(itemId) as Int?
                when {
                    answer != null -> {
                        val option: ChoiceOption? = holder.options.firstOrNull { o -> o.id == answer }
                        if (option != null)
                            dropdownView.setText(option.toString())
                    }
                    else -> dropdownView.setText("")
                }
                // Replaced on every bind, so selections are reported with the question this holder
                // now shows.
                dropdownView.setOnItemClickListener(DropdownItemClickListener(holder.adapter, item, holder))
            }
            is TextViewHolder -> {
                val itemId = item.id
                val binding = holder.binding
                binding.let {
                    it.setVariable(6, holder)
                    it.setVariable(3, item)
                }
                val adapter = holder.adapter
                val answer = adapter.textAnswers.get(itemId) as String?
                val editText = binding.inputField
                // Removing the previous watcher before setText keeps the text change from reaching
                // the watcher created for the row's previous question.
                textWatchers.remove(editText)?.let { editText.removeTextChangedListener(it) }
                // Text is set from the stored answer; otherwise the field is cleared.
                if (answer != null)
                    editText.setText(answer)
                else
                    editText.setText("")
                val watcher = AnswerTextWatcher(adapter, item)
                // Stored here so the next bind of this EditText can find this watcher and remove
                // it.
                textWatchers[editText] = watcher
                editText.addTextChangedListener(watcher)
            }
        }

    }

}
