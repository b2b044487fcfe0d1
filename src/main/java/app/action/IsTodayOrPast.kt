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
            val referenceMs = reference?.c() ?: System.currentTimeMillis()
            // This is a strict comparison, so an instant equal to the reference passes only
            // through the same-day check.
            val isFuture = dateTime.c() > referenceMs
            val daysBetween = BaseSingleFieldPeriod.a(dateTime, reference, DurationFieldType.Z)
            val days = Days.e(daysBetween)
            // Zero whole days apart counts as the same day, so earlier instants within that span
            // still pass.
            val isToday = days.d() == 0
            val result = isFuture || isToday
            result
        }
    }
}
