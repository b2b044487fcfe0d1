package app.action

import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.DurationFieldType
import org.joda.time.base.BaseSingleFieldPeriod

/**
 * Given epoch millis, returns true when that instant lies after [reference] (or after now when
 * [reference] is null) or falls on the same day as [reference].
 */
class IsTodayOrPast(private val reference: DateTime?) : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean {
        return run {
            // The value must be a non-null Number holding epoch millis; anything else throws on
            // the cast.
            val millis = (value as Number).toLong()
            val dateTime = DateTime(millis)
            val referenceMs = reference?.millis ?: System.currentTimeMillis()
            // This is a strict comparison, so an instant equal to the reference passes only
            // through the same-day check.
            val isFuture = dateTime.millis > referenceMs
            val daysBetween = Days.daysBetween(dateTime, reference ?: DateTime(referenceMs)).days
            val days = Days.days(daysBetween)
            // Zero whole days apart counts as the same day, so earlier instants within that span
            // still pass.
            val isToday = days.days == 0
            val result = isFuture || isToday
            result
        }
    }
}
