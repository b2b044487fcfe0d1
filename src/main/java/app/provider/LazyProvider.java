/*
 * Computes the wrapped supplier's value on the first get and returns that same object afterwards,
 * using a double-checked lock.
 */
package app.provider;

import app.callback2.ValueSupplier;

public final class LazyProvider implements ValueSupplier {
    public volatile ValueSupplier provider;
    /**
     * UNINITIALIZED marks that no value exists yet, so a null result is cached like any other.
     */
    public volatile Object value = UNINITIALIZED;

    public static final Object UNINITIALIZED = new Object();

    public LazyProvider(ValueSupplier provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        Object result = value;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = value;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    value = result;
                    // Dropping the supplier after success lets it be collected. If provider.get
                    // throws, value stays UNINITIALIZED and the next get retries.
                    provider = null;
                }
            }
        }
        return result;
    }
}
