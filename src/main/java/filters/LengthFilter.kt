package filters

/**
 * The place form's phone filter: it keeps the digits typed or pasted, as the event form's phone
 * does (app/action/ActionDetailContent.kt, the same label, keyboard and place in its form), so
 * "+420 541 000 111" becomes "420541000111". The 5 that the form builds it with cuts nothing.
 */
class LengthFilter(private val kind: Int) : (String) -> String {
    override fun invoke(text: String) = text.filter { it.isDigit() }
}
