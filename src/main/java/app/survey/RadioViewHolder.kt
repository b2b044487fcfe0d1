package app.survey

import androidx.recyclerview.widget.RecyclerView
import app.binding.RadioQuestionBinding

/** SurveyAdapter's holder of a yes/no question; the adapter binds it and reads its answers. */
class RadioViewHolder(
    val adapter: SurveyAdapter,
    val binding: RadioQuestionBinding,
) : RecyclerView.ViewHolder(binding.root)
