package app.action

import org.joda.time.DateTime

/**
 * Formats a DateTime with the "d. M. yyyy" pattern, or returns an empty string for null.
 */
object FormatDayMonthYear: (DateTime?) -> String {
    override fun invoke(value: DateTime?): String {
        // A null value yields an empty string rather than null.
        return value?.toString("d. M. yyyy") ?: ""
    }
}
