package app.map.helpers

import com.facebook.appevents.AppEvent
import com.facebook.internal.AttributionIdentifiers

/**
 * The events gathered for one key of SessionEventsStateMap, with the attribution identifiers and
 * the anonymous device id they are sent with.
 */
class SessionEvents(val identifiers: AttributionIdentifiers, val anonymousAppDeviceGUID: String) {
    private val events = ArrayList<AppEvent>()

    @Synchronized
    fun add(event: AppEvent) {
        events.add(event)
    }

    @Synchronized
    fun count(): Int = events.size
}
