/*
 * Wraps a supplier slot that may hold callbackMarker, meaning no real supplier yet. addListener
 * hands the current supplier to a handler at once when one is set; otherwise it chains the handler
 * onto listeners under the lock so it can receive the supplier later. get delegates to whatever
 * supplier is in the slot.
 */
package app.provider;

import app.callback2.ValueConsumer;
import app.callback2.ValueSupplier;

public final class ListenableProvider implements ValueSupplier {
    public static final ValueSupplier callbackMarker = () -> null;
    public static final ValueConsumer readyMarker = supplier -> { };
    public volatile ValueSupplier provider;
    public ValueConsumer listeners;

    public ListenableProvider(ValueConsumer callbackDispatcher, ValueSupplier provider) {
        this.listeners = callbackDispatcher;
        this.provider = provider;
    }

    public final void addListener(ValueConsumer handler) {
        ValueSupplier localProvider = this.provider;
        ValueSupplier callbackMarker = ListenableProvider.callbackMarker;
        if (localProvider != callbackMarker) {
            handler.accept(localProvider);
        } else {
            synchronized (this) {
                localProvider = this.provider;
                // Re-checked under the lock so that a handler is neither lost nor chained after a
                // supplier has arrived.
                if (localProvider == callbackMarker) {
                    // No provider yet: chain the handler so it is notified later
                    ValueConsumer callbackDispatcher = this.listeners;
                    // The new listener calls the earlier chain first, so handlers fire in
                    // registration order.
                    this.listeners = supplier -> {
                        callbackDispatcher.accept(supplier);
                        handler.accept(supplier);
                    };
                    // null signals to the check below that the handler was deferred rather than
                    // called.
                    localProvider = null;
                }
            }
            if (localProvider != null) {
                handler.accept(localProvider);
            }
        }
    }

    @Override
    public final Object get() {
        return this.provider.get();
    }
}
