package app.action

import E0.Z_2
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
    private val calendarHolder: Z_2<*>,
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
            val referenceMs = reference?.c() ?: System.currentTimeMillis()
            val isFutureOrFree = dateTime.c() > referenceMs
            // This uses reference even when it is null, unlike the comparison above, which falls
            // back to the current time.
            val isToday = Days.e(BaseSingleFieldPeriod.a(dateTime, reference, DurationFieldType.Z)).d() == 0
            val result = isFutureOrFree || isToday
            result
        }
    }
}
