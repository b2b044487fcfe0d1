/*
 * Four shared instances mark which Joda period-like source type a converter accepts: durations,
 * partials, intervals and single-field periods.
 */
package app.datetime;

import org.joda.time.ReadableDuration;
import org.joda.time.ReadableInterval;
import org.joda.time.ReadablePartial;
import org.joda.time.base.BaseSingleFieldPeriod;
import org.joda.time.convert.AbstractConverter;

/**
 * All conversions come from AbstractConverter. Only the reported class differs by kind.
 */
public final class PeriodTypeSource
extends AbstractConverter {
    public static final PeriodTypeSource AMOUNT = new PeriodTypeSource(0);
    public static final PeriodTypeSource FIELD = new PeriodTypeSource(1);
    public static final PeriodTypeSource INTERVAL = new PeriodTypeSource(2);
    public static final PeriodTypeSource PERIOD = new PeriodTypeSource(3);
    /**
     * Fixed at construction; it alone decides which class getSupportedType returns.
     */
    public final int kind;

    public PeriodTypeSource(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Class getSupportedType() {
        // Kind 3 (PERIOD) and any value outside 0 to 2 report BaseSingleFieldPeriod, so kind 7
        // behaves the same as PERIOD.
        switch (this.kind) {
            case 0:
                return ReadableDuration.class;
            case 1:
                return ReadablePartial.class;
            case 2:
                return ReadableInterval.class;
            default:
                return BaseSingleFieldPeriod.class;
        }
    }
}
