/*
 * Groups app events by their AccessTokenAppIdPair into SessionEvents buckets kept in stateMap,
 * creating a bucket the first time a key is seen. addEvents copies every event of an EventBatch
 * into its key's bucket, and eventCount adds up the bucket sizes. Each accessor is synchronized on
 * the instance, so calls from different threads take turns on the same map.
 */
package app.events

import app.crash.CrashShield
import app.map.helpers.EventBatch
import app.map.helpers.SessionEvents
import com.facebook.FacebookSdk
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventsLogger
import com.facebook.internal.AttributionIdentifiers

class SessionEventsStateMap(@Suppress("UNUSED_PARAMETER") variant: Int) {
    val stateMap = hashMapOf<AccessTokenAppIdPair, SessionEvents>()

    @Synchronized
    fun addEvents(eventStore: EventBatch) {
        var entries: Set<Map.Entry<AccessTokenAppIdPair, List<AppEvent>>>? = null
        if (!CrashShield.isShielded(eventStore)) try {
            entries = eventStore.events.entries
        } catch (e: Throwable) {
            CrashShield.handleCrash(e, eventStore)
        }

        // Events whose bucket cannot be created are skipped, not kept for later.
        for (entry in entries!!) {

            val sessionEvents = getOrCreateSessionEventsState(entry.key)

            if (sessionEvents != null) {
                for (event in entry.value) {
                    sessionEvents.add(event)
                }
            }
        }
    }

    @Synchronized
    fun getSessionEventsState(eventsKey: AccessTokenAppIdPair): SessionEvents? {
        return stateMap[eventsKey]
    }

    @get:Synchronized
    val eventCount: Int get() = stateMap.values.sumBy { it.count() }

    @Synchronized
    fun getOrCreateSessionEventsState(eventsKey: AccessTokenAppIdPair): SessionEvents? {
        var state = stateMap[eventsKey]

        // A new bucket needs attribution identifiers from the app context. When they are
        // unavailable, null is returned and nothing is stored for the key.
        if (state == null) {
            val context = FacebookSdk.getApplicationContext()
            val config = AttributionIdentifiers.getAttributionIdentifiers(context)
            if (config != null) {
                state = SessionEvents(config, AppEventsLogger.getAnonymousAppDeviceGUID(context))
            }
        }

        if (state == null) return null

        // Writing back a bucket that was already stored leaves the map unchanged.
        stateMap[eventsKey] = state

        return state
    }

    @get:Synchronized
    val keys: Set<AccessTokenAppIdPair> get() = stateMap.keys
}
