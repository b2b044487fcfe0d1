/*
 * Single-method callback whose get returns an untyped Object.
 */
package app.callback2;

public interface ValueSupplier {
    Object get();
}
