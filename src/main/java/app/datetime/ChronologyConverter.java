/*
 * Converter that also yields a source's chronology and its instant in milliseconds.
 */
package app.datetime;

import org.joda.time.Chronology;

public interface ChronologyConverter
extends TypeSource {
    public Chronology toChronology(Object source);

    public long toMillis(Object source);
}
