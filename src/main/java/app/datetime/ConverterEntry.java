/*
 * Pairs a Class with a TypeSource converter; both are fixed once built.
 */
package app.datetime;

public final class ConverterEntry {
    public final Class type;
    public final TypeSource converter;

    public ConverterEntry(Class clazz, TypeSource typeSource) {
        this.type = clazz;
        this.converter = typeSource;
    }
}
