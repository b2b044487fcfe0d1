package app.survey

import androidx.recyclerview.widget.RecyclerView
import app.binding.TextQuestionBinding

/** SurveyAdapter's holder of a text question; the adapter binds it and reads its answers. */
class TextViewHolder(
    val adapter: SurveyAdapter,
    val binding: TextQuestionBinding,
) : RecyclerView.ViewHolder(binding.root)
