/*
 * Checks KnownConverter's converters, each picked for one source type and asked for a Joda
 * chronology through toChronology or for epoch milliseconds through toMillis. Every result is
 * compared with a chronology or millisecond count that the test builds directly with Joda. The
 * calendars all come from one helper, set to the same fixed instant in the Prague zone, and differ
 * only in their Gregorian cutover, so each assertion shows how the cutover alone picks the
 * chronology.
 */
package app.datetime

import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.chrono.BuddhistChronology
import org.joda.time.chrono.GJChronology
import org.joda.time.chrono.GregorianChronology
import org.joda.time.chrono.ISOChronology
import org.joda.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Converting JDK and Joda values into Joda chronologies and epoch milliseconds. */
class KnownConverterTest {
    private val prague = DateTimeZone.forID("Europe/Prague")

    /**
     * Each call builds a new calendar, so moving the cutover on one leaves the others at the JDK
     * default.
     */
    private fun calendar() = GregorianCalendar(TimeZone.getTimeZone("Europe/Prague")).apply {
        timeInMillis = 1_600_000_000_000L
    }

    @Test
    fun calendarsKeepTheirZoneAndGregorianCutover() {
        val standard = calendar()
        // The default cutover is expected to map to GJChronology with a null cutover, which Joda
        // reads as its own default; the trailing 4 is the minimum number of days in the first
        // week.
        assertEquals(GJChronology.getInstance(prague, null, 4), KnownConverter.CALENDAR.toChronology(standard))
        assertEquals(1_600_000_000_000L, KnownConverter.CALENDAR.toMillis(standard))

        // A cutover at the earliest possible Date leaves no Julian period, so a pure
        // GregorianChronology is expected.
        val alwaysGregorian = calendar().apply { gregorianChange = Date(Long.MIN_VALUE) }
        assertEquals(GregorianChronology.getInstance(prague, 4), KnownConverter.CALENDAR.toChronology(alwaysGregorian))

        val late = calendar().apply { gregorianChange = Date(0L) }
        // A cutover at epoch zero is expected to carry over as the Joda cutover Instant(0).
        assertEquals(GJChronology.getInstance(prague, Instant(0L), 4), KnownConverter.CALENDAR.toChronology(late))
    }

    @Test
    fun eachSourceTypeGivesItsInstant() {
        assertEquals(5L, KnownConverter.DATE.toMillis(Date(5L)))
        assertEquals(7L, KnownConverter.LONG.toMillis(7L))
        assertEquals(
            DateTime(2020, 1, 2, 3, 4, 5, 6, DateTimeZone.UTC).millis,
            KnownConverter.STRING.toMillis("2020-01-02T03:04:05.006Z")
        )
        val buddhist = DateTime(123L, BuddhistChronology.getInstance(prague))
        // A Joda value keeps both its own instant and its Buddhist chronology, with no conversion
        // to ISO.
        assertEquals(123L, KnownConverter.JODA_CHRONOLOGY.toMillis(buddhist))
        assertEquals(buddhist.chronology, KnownConverter.JODA_CHRONOLOGY.toChronology(buddhist))

        // A null source means now, in ISO of the default zone, as do sources without their own.
        val before = System.currentTimeMillis()
        val now = KnownConverter.NULL.toMillis(null)
        // The result is bracketed by two clock reads, so the check holds however long the call
        // takes.
        assertTrue(now in before..System.currentTimeMillis())
        assertEquals(ISOChronology.getInstance(), KnownConverter.NULL.toChronology(null))
        assertEquals(ISOChronology.getInstance(), KnownConverter.DATE.toChronology(Date(5L)))
    }
}
