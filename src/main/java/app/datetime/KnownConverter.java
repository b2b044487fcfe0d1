/*
 * One class plays six Joda-Time converters, chosen by an int kind. The shared instances cover
 * Calendar, Date, Long, null, ReadableInstant and String sources. toChronology, toMillis and
 * getSupportedType each switch on kind, and a kind without its own case defers to
 * AbstractConverter. Each case casts the source to its kind's type, so a source of the wrong type
 * throws ClassCastException.
 */
package app.datetime;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;

import org.joda.time.Chronology;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.joda.time.Instant;
import org.joda.time.chrono.AssembledChronology;
import org.joda.time.chrono.BuddhistChronology;
import org.joda.time.chrono.GJChronology;
import org.joda.time.chrono.GregorianChronology;
import org.joda.time.chrono.ISOChronology;
import org.joda.time.chrono.JulianChronology;
import org.joda.time.ReadableInstant;
import org.joda.time.convert.AbstractConverter;
import org.joda.time.format.ISODateTimeFormat;

public final class KnownConverter
extends AbstractConverter
implements ChronologyConverter {
    /**
     * Kinds 0 to 5 must stay in step with the switch cases below. NULL (3) has no conversion case
     * and falls through to AbstractConverter.
     */
    public static final KnownConverter CALENDAR = new KnownConverter(0);
    public static final KnownConverter DATE = new KnownConverter(1);
    public static final KnownConverter LONG = new KnownConverter(2);
    public static final KnownConverter NULL = new KnownConverter(3);
    public static final KnownConverter JODA_CHRONOLOGY = new KnownConverter(4);
    public static final KnownConverter STRING = new KnownConverter(5);
    // selects which source type this converter handles
    public final int kind;

    public KnownConverter(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public Chronology toChronology(Object source) {
        switch (this.kind) {
            case 0: {
                Calendar calendar = (Calendar) source;
                DateTimeZone zone;
                try {
                    // A zone ID that Joda does not know throws IllegalArgumentException here; the
                    // catch falls back to the default zone instead of failing.
                    zone = DateTimeZone.forTimeZone(calendar.getTimeZone());
                } catch (IllegalArgumentException illegalArgumentException) {
                    zone = DateTimeZone.getDefault();
                }
                AssembledChronology chronology;
                // The Buddhist test goes by class-name suffix and must stay first, since a
                // GregorianCalendar subclass with that name would otherwise take the Gregorian
                // branch.
                if (calendar.getClass().getName().endsWith(".BuddhistCalendar")) {
                    chronology = BuddhistChronology.getInstance(zone);
                } else if (calendar instanceof GregorianCalendar) {
                    long cutover = ((GregorianCalendar) calendar).getGregorianChange().getTime();
                    // The cutover picks the chronology. Long.MIN_VALUE means Gregorian for all
                    // time, and Long.MAX_VALUE means Julian for all time. Any other value gives GJ
                    // with that cutover, or with null when it equals Joda's default cutover. The 4
                    // is the minimum number of days in the first week.
                    chronology = cutover == Long.MIN_VALUE ? GregorianChronology.getInstance(zone, 4)
                            : cutover == Long.MAX_VALUE ? JulianChronology.getInstance(zone, 4)
                            : GJChronology.getInstance(zone, cutover == GJChronology.getInstance().getGregorianCutover().getMillis() ? null : new Instant(cutover), 4);
                } else {
                    // Any other Calendar subclass is read as ISO in the resolved zone.
                    chronology = ISOChronology.getInstance(zone);
                }
                return chronology;
            }
            case 4: {
                Chronology chronology = ((ReadableInstant) source).getChronology();
                Map reference = DateTimeUtils.getDefaultTimeZoneNames();
                // A ReadableInstant without a chronology maps to ISO in the default zone.
                return chronology == null ? ISOChronology.getInstance() : chronology;
            }
            default:
                // Date, Long, NULL and String sources take AbstractConverter's chronology.
                return super.getChronology(source, (Chronology) null);
        }
    }

    @Override
    public long toMillis(Object source) {
        switch (this.kind) {
            case 0:
                return ((Calendar) source).getTime().getTime();
            case 1:
                return ((Date) source).getTime();
            case 2:
                // Unboxing a null Long throws NullPointerException.
                return (Long) source;
            case 4:
                return ((ReadableInstant) source).getMillis();
            case 5: {
                String text = (String) source;
                // Parses any ISO date-time form that dateTimeParser accepts. A null chronology
                // leaves the formatter's default in place, and text it cannot parse throws
                // IllegalArgumentException.
                return ISODateTimeFormat.dateTimeParser().withChronology(null).parseMillis(text);
            }
            default:
                // Only kind 3 (NULL) and kinds outside 0 to 5 reach here.
                return super.getInstantMillis(source, null);
        }
    }

    @Override
    public final Class getSupportedType() {
        // Kind 3 reports no class. Kind 5 and any unknown kind report String, but an unknown kind
        // such as 7 still converts through AbstractConverter.
        switch (this.kind) {
            case 0:
                return Calendar.class;
            case 1:
                return Date.class;
            case 2:
                return Long.class;
            case 3:
                return null;
            case 4:
                return ReadableInstant.class;
            default:
                return String.class;
        }
    }
}
