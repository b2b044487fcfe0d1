package app.provider;

import app.callback2.ValueConsumer;
import app.callback2.ValueSupplier;
import app.factory.ListenerChain;
import app.marker.ReadyMarker;

public final class ListenableProvider implements ValueSupplier {
    public static final ListenerCallbackMarker callbackMarker = new ListenerCallbackMarker(1);
    public static final ReadyMarker readyMarker = new ReadyMarker(7);
    public volatile ValueSupplier provider;
    public ValueConsumer listeners;

    public ListenableProvider(ReadyMarker callbackDispatcher, ValueSupplier provider) {
        this.listeners = callbackDispatcher;
        this.provider = provider;
    }

    public final void addListener(ValueConsumer handler) {
        ValueSupplier localProvider = this.provider;
        ListenerCallbackMarker callbackMarker = ListenableProvider.callbackMarker;
        if (localProvider != callbackMarker) {
            handler.onReady(localProvider);
        } else {
            synchronized (this) {
                localProvider = this.provider;
                if (localProvider == callbackMarker) {
                    // No provider yet: chain the handler so it is notified later
                    ValueConsumer callbackDispatcher = this.listeners;
                    this.listeners = new ListenerChain(callbackDispatcher, 3, handler);
                    localProvider = null;
                }
            }
            if (localProvider != null) {
                handler.onReady(localProvider);
            }
        }
    }

    @Override
    public final Object get() {
        return this.provider.get();
    }
}
