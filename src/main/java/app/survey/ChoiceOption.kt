package app.survey

/** One option of a rating question: the value it answers and, for some, a label. */
class ChoiceOption(val id: Int, val text: String?) {

    /** What the dropdown shows: the value, then the label where there is one ("1 - Very poor"). */
    override fun toString() = if (text == null) id.toString() else "$id - $text"
}
