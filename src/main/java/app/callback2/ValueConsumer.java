/*
 * Callback that is handed a ValueSupplier rather than a finished value.
 */
package app.callback2;

public interface ValueConsumer {
    void accept(ValueSupplier supplier);
}
