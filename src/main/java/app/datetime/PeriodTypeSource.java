package app.datetime;

import app.factory.ListFactory;

import time.TimeAmount;
import time.TimeField;

import timebase.TimeInterval;

import org.joda.time.base.BaseSingleFieldPeriod;

/**
 * All conversions come from ListFactory. Only the reported class differs by kind.
 */
public final class PeriodTypeSource
extends ListFactory {
    public static final PeriodTypeSource AMOUNT = new PeriodTypeSource(0);
    public static final PeriodTypeSource FIELD = new PeriodTypeSource(1);
    public static final PeriodTypeSource INTERVAL = new PeriodTypeSource(2);
    public static final PeriodTypeSource PERIOD = new PeriodTypeSource(3);
    public final int kind;

    public PeriodTypeSource(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Class getTypeClass() {
        switch (this.kind) {
            case 0:
                return TimeAmount.class;
            case 1:
                return TimeField.class;
            case 2:
                return TimeInterval.class;
            default:
                // Kind 3 and any unlisted kind map to BaseSingleFieldPeriod.
                return BaseSingleFieldPeriod.class;
        }
    }
}
