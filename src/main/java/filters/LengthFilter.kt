package filters

/** Keeps at most [max] characters of typed text (the place form's postal code). */
class LengthFilter(private val max: Int) : (String) -> String {
    override fun invoke(text: String) = text.take(max)
}
