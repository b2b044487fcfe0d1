/*
 * Exercises three providers. LazyProvider calls its supplier on the first get and then drops it.
 * ResolvedSetProvider turns its pending suppliers into one read-only set. ListenableProvider calls
 * a listener at once when a value is present, or else holds listeners in order until a value is
 * delivered through listeners.
 */
package app.provider

import app.callback2.ValueConsumer
import app.callback2.ValueSupplier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Lazy and once-only resolution, and listeners told when a value is there. */
class ProvidersTest {

    @Test
    fun lazyProviderAsksItsSourceOnceEvenForNull() {
        var calls = 0
        val lazy = LazyProvider(ValueSupplier { calls++; null })
        assertEquals(0, calls)
        assertNull(lazy.get())
        assertNull(lazy.get())
        // A null result also counts as resolved, so the second get does not call the source again.
        assertEquals(1, calls)
        // The source is let go once its value is kept.
        assertNull(lazy.provider)
    }

    @Test
    fun setProviderResolvesEveryPendingProviderOnceIntoAReadOnlySet() {
        var calls = 0
        val set = ResolvedSetProvider()
        set.pendingProviders = setOf(ValueSupplier { calls++; "a" }, ValueSupplier { calls++; "b" })
        @Suppress("UNCHECKED_CAST")
        val values = set.get() as MutableSet<Any>
        assertEquals(setOf("a", "b"), values)
        assertEquals(values, set.get())
        // Two calls across two gets means each pending supplier ran once, and the second get
        // returned the kept set.
        assertEquals(2, calls)
        assertNull(set.pendingProviders)
        // add on the returned set fails, so callers cannot change the resolved values.
        assertTrue(runCatching { values.add("c") }.isFailure)
    }

    @Test
    fun listenerIsToldAtOnceWhenAValueIsThereElseChainedInOrder() {
        val told = mutableListOf<String>()
        val ready = ListenableProvider(ListenableProvider.readyMarker, ValueSupplier { "value" })
        ready.addListener(ValueConsumer { told += "now:" + it.get() })
        assertEquals(listOf("now:value"), told)
        assertEquals("value", ready.get())

        told.clear()
        // Built with the two markers in place of a supplier, the provider has no value until
        // listeners.accept delivers one.
        val empty = ListenableProvider(ListenableProvider.readyMarker, ListenableProvider.callbackMarker)
        empty.addListener(ValueConsumer { told += "first:" + it.get() })
        empty.addListener(ValueConsumer { told += "second:" + it.get() })
        assertEquals(emptyList<String>(), told)
        assertNull(empty.get())
        empty.listeners.accept(ValueSupplier { "late" })
        assertEquals(listOf("first:late", "second:late"), told)
    }
}
