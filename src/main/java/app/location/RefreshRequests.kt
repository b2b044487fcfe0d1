/*
 * Holds per-type refresh flags that stay null until they are assigned; setting one to true signals
 * that the matching list should reload.
 */
package app.location

import kotlinx.coroutines.flow.MutableStateFlow

class RefreshRequests {
    var placeRefresh: MutableStateFlow<Boolean>? = null
    var eventActionRefresh: MutableStateFlow<Boolean>? = null
    var postRefresh: MutableStateFlow<Boolean>? = null
    var trackRefresh: MutableStateFlow<Boolean>? = null
    var gameRefresh: MutableStateFlow<Boolean>? = null
    var otherRefresh: MutableStateFlow<Boolean>? = null

    fun requestRefresh(type: String) {
        // Unknown types and unassigned flags are ignored, and otherRefresh cannot be reached
        // through this method.
        when (type) {
            "game" -> gameRefresh?.value = true
            "post" -> postRefresh?.value = true
            "place" -> placeRefresh?.value = true
            "track" -> trackRefresh?.value = true
            "event_action" -> eventActionRefresh?.value = true
        }
    }
}
