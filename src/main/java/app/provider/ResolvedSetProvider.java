/*
 * Lazily gathers the values of a set of suppliers into one concurrent set and returns a read-only
 * view of it. The first get creates the set and calls resolveAll under the same lock; resolveAll
 * asks each pending supplier for its value once and then drops the suppliers.
 */
package app.provider;

import app.callback2.ValueSupplier;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ResolvedSetProvider implements ValueSupplier {
    public volatile Set pendingProviders;
    public volatile Set resolvedSet = null;

    public final synchronized void resolveAll() {
        Set pending = this.pendingProviders;
        for (Object provider : pending) {
            // Equal values from different suppliers collapse into one element.
            this.resolvedSet.add(((ValueSupplier) provider).get());
        }
        this.pendingProviders = null;
    }

    @Override
    public final Object get() {
        if (this.resolvedSet == null) {
            // Double-checked initialization of resolvedSet
            synchronized (this) {
                if (this.resolvedSet == null) {
                    // The set is assigned before resolveAll because resolveAll adds into it.
                    this.resolvedSet = Collections.newSetFromMap(new ConcurrentHashMap());
                    resolveAll();
                }
            }
        }
        Set unmodifiableSet = Collections.unmodifiableSet(this.resolvedSet);
        return unmodifiableSet;
    }
}
