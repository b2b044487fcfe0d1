package app.action

import androidx.compose.runtime.MutableState
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.DurationFieldType
import org.joda.time.base.BaseSingleFieldPeriod

/**
 * Like [IsTodayOrPast], but the reference date is read from [calendarHolder] and falls back to
 * [defaultReference] when the holder is empty.
 */
class IsTodayOrPastWithHolder(
    private val defaultReference: DateTime?,
    private val calendarHolder: MutableState<*>,
) : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean {
        return run {
            // The value must be a non-null Number holding epoch millis; anything else throws on
            // the cast.
            val millis = (value as Number).toLong()
            val dateTime = DateTime(millis)
            // A value in the holder takes precedence over defaultReference; a non-DateTime value
            // there throws.
            val reference = (calendarHolder.value as DateTime?) ?: defaultReference
            val referenceMs = reference?.millis ?: System.currentTimeMillis()
            val isFutureOrFree = dateTime.millis > referenceMs
            // Like the comparison above, this falls back to the current time when reference is
            // null.
            val isToday = Days.daysBetween(dateTime, reference ?: DateTime(referenceMs)).days == 0
            val result = isFutureOrFree || isToday
            result
        }
    }
}
