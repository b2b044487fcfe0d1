package app.action

/** Drops the trailing seconds part (":00") from a time string. */
object TimeSuffixTrimmer : (String?) -> String {
    /**
     * Null yields an empty string; "09:30:00" becomes "09:30", one suffix only.
     */
    override fun invoke(value: String?): String = value?.removeSuffix(":00") ?: ""
}
