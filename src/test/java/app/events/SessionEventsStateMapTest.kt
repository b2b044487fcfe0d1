/*
 * Checks that SessionEventsStateMap.addEvents appends each batch's events to the SessionEvents
 * already held in stateMap for their AccessTokenAppIdPair, that lookup works with an equal key
 * rather than the same instance, and that eventCount sums over all keys. The two states are put
 * into stateMap by hand before any batch arrives.
 */
package app.events

import app.map.helpers.EventBatch
import app.map.helpers.SessionEvents
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.internal.AttributionIdentifiers
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Stored events go into the one state kept for their key, and the count covers every key. */
@RunWith(RobolectricTestRunner::class)
class SessionEventsStateMapTest {

    private fun event(name: String) = AppEvent("MainActivity", name, null, null, false, false, UUID.randomUUID())

    @Test
    fun batchesAccumulateInTheExistingStateOfEachKey() {
        val map = SessionEventsStateMap(0)
        val first = AccessTokenAppIdPair("token-a", "app")
        val second = AccessTokenAppIdPair("token-b", "app")
        val state = SessionEvents(AttributionIdentifiers(), "device")
        map.stateMap[first] = state
        map.stateMap[second] = SessionEvents(AttributionIdentifiers(), "device")

        map.addEvents(EventBatch(mapOf(first to listOf(event("open"), event("view")))))
        // Worked count: the first key gets 2 events, then 1 more, making 3; the second key gets 1,
        // so the total is 4.
        map.addEvents(EventBatch(mapOf(first to listOf(event("buy")), second to listOf(event("open")))))

        // A new pair built from the same strings finds the stored state, so lookup relies on the
        // pair's equality.
        assertSame(state, map.getSessionEventsState(AccessTokenAppIdPair("token-a", "app")))
        assertEquals(3, state.count())
        assertEquals(4, map.eventCount)
        assertEquals(setOf(first, second), map.keys)
    }
}
