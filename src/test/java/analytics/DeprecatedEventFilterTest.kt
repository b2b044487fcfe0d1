/*
 * Checks DeprecatedEventFilter.removeDeprecatedEvents, which edits the list it is given in place.
 * With filtering on, every event whose name is in deprecatedEventNames is removed. With filtering
 * off, or with the filter's class in CrashShield.shieldedObjects, the list is left untouched. The
 * filter's switch and name set and the shield's list are shared static state, so each test sets
 * only what it needs and reset clears all three afterwards.
 */
package analytics

import app.crash.CrashShield
import com.facebook.appevents.AppEvent
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Outgoing events whose names are deprecated as a whole are dropped, and only while filtering is on. */
@RunWith(RobolectricTestRunner::class)
class DeprecatedEventFilterTest {

    private fun events(vararg names: String) =
        names.mapTo(ArrayList()) { AppEvent("MainActivity", it, null, null, false, false, UUID.randomUUID()) }

    @After
    fun reset() {
        DeprecatedEventFilter.enabled = false
        DeprecatedEventFilter.deprecatedEventNames.clear()
        CrashShield.shieldedObjects.clear()
    }

    @Test
    fun enabledFilterDropsOnlyDeprecatedNames() {
        DeprecatedEventFilter.deprecatedEventNames.add("old_event")
        DeprecatedEventFilter.enabled = true
        // Both copies of the deprecated name are dropped, and the one other event is kept.
        val list = events("old_event", "purchase", "old_event")
        DeprecatedEventFilter.removeDeprecatedEvents(list)
        assertEquals(listOf("purchase"), list.map { it.name })
    }

    @Test
    fun disabledOrShieldedFilterLeavesTheListAsItIs() {
        DeprecatedEventFilter.deprecatedEventNames.add("old_event")
        val list = events("old_event", "purchase")
        DeprecatedEventFilter.removeDeprecatedEvents(list)
        assertEquals(2, list.size)

        DeprecatedEventFilter.enabled = true
        CrashShield.shieldedObjects.add(DeprecatedEventFilter::class.java)
        DeprecatedEventFilter.removeDeprecatedEvents(list)
        assertEquals(2, list.size)
    }
}
