package app.events

import app.context.AppContextHolder
import app.crash.CrashShield
import app.map.helpers.AppEvent
import app.map.helpers.AppEventKey
import app.map.helpers.EventBatch
import app.map.helpers.SessionEvents
import app.settings.SettingsReader
import app.ui.callbacks.ConfigFetcher

/**
 * Holds one SessionEvents per event key. Every accessor is synchronized on this instance, so adds,
 * lookups and counts do not interleave.
 */
class SessionEventsStateMap(@Suppress("UNUSED_PARAMETER") variant: Int) {
    val stateMap = hashMapOf<AppEventKey, SessionEvents>()

    @Synchronized
    fun addEvents(eventStore: EventBatch) {
        var entries: Set<Map.Entry<AppEventKey, List<AppEvent>>>? = null
        if (!CrashShield.isShielded(eventStore)) try {
            entries = eventStore.events.entries
        } catch (e: Throwable) {
            CrashShield.handleCrash(e, eventStore)
        }

        for (entry in entries!!) {

            val sessionEvents = getOrCreateSessionEventsState(entry.key)

            // A key whose state could not be created gets no entry, and its events in this batch
            // are dropped.
            if (sessionEvents != null) {
                for (event in entry.value) {
                    sessionEvents.add(event)
                }
            }
        }
    }

    @Synchronized
    fun getSessionEventsState(eventsKey: AppEventKey): SessionEvents? {
        return stateMap[eventsKey]
    }

    @get:Synchronized
    val eventCount: Int get() = stateMap.values.sumBy { it.count() }

    @Synchronized
    fun getOrCreateSessionEventsState(eventsKey: AppEventKey): SessionEvents? {
        var state = stateMap[eventsKey]

        if (state == null) {
            val context = AppContextHolder.get()
            val config = ConfigFetcher.fetch(context)
            if (config != null) {
                state = SessionEvents(config, SettingsReader.readFlags(context))
            }
        }

        if (state == null) return null

        stateMap[eventsKey] = state

        return state
    }

    @get:Synchronized
    val keys: Set<AppEventKey> get() = stateMap.keys
}
