/*
 * Reports the class of source object that a converter accepts.
 */
package app.datetime;

public interface TypeSource {
    public Class getSupportedType();
}
