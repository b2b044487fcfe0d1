/*
 * Holds a dropdown question row and its fixed list of ten ChoiceOption values, built once when the
 * holder is created and reused on every bind.
 */
package app.survey

import androidx.recyclerview.widget.RecyclerView
import app.binding.DropdownQuestionBinding

class DropdownViewHolder(
    val adapter: SurveyAdapter,
    val binding: DropdownQuestionBinding,
) : RecyclerView.ViewHolder(binding.root) {

    val options = buildOptions()

    // Ten options numbered 1..10; only 1, 5 and 10 carry a label text
    private fun buildOptions() = ArrayList<ChoiceOption>(10).apply {
        repeat(10) {
            // Ids run from 1 to 10: repeat index 0 gives option 1, and index 9 gives option 10.
            val count = it + 1
            val text = when (count) {
                1 -> itemView.context.getString(2131886855)
                5 -> itemView.context.getString(2131886858)
                10 -> itemView.context.getString(2131886856)
                else -> null
            }
            add(ChoiceOption(count, text))
        }
    }

}
