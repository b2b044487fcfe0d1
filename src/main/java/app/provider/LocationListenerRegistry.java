/*
 * Keeps, for each event class, a concurrent map from listener to the dispatcher it should run on.
 */
package app.provider;

import app.component.ComponentListener;
import app.component.ComponentProvider;
import app.concurrent.DefaultDispatcher;
import app.location.LocationEvent;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class LocationListenerRegistry implements ComponentProvider, ComponentListener {
    public final HashMap listenersByKey;
    public ArrayDeque pendingQueue;
    public final DefaultDispatcher dispatcher;

    public LocationListenerRegistry() {
        DefaultDispatcher dispatcher = DefaultDispatcher.INSTANCE;
        this.listenersByKey = new HashMap();
        this.pendingQueue = new ArrayDeque();
        this.dispatcher = dispatcher;
    }

    /**
     * Registers the listener under the LocationEvent key with DefaultDispatcher.INSTANCE as its
     * dispatcher; the inner map is created on first use. Registering the same listener again
     * overwrites its entry, so it is stored only once.
     */
    public final void registerLocationListener(com.mapbox.common.location.a_2 callbackDispatcher) {
        DefaultDispatcher context = this.dispatcher;
        synchronized (this) {
            // The lock guards the plain HashMap; the inner ConcurrentHashMap handles concurrent
            // access itself.
            if (!this.listenersByKey.containsKey(LocationEvent.class)) {
                this.listenersByKey.put(LocationEvent.class, new ConcurrentHashMap());
            }
            ConcurrentHashMap listeners = (ConcurrentHashMap) this.listenersByKey.get(LocationEvent.class);
            if (listeners != null) {
                listeners.put(callbackDispatcher, context);
            }
        }
    }
}
