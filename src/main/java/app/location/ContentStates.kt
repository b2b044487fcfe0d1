/*
 * Holds one editable draft per content type as state flows, keyed by the strings game, post,
 * place, track and event_action, plus the list location state; callers look a draft up by its
 * string and replace its value with a modified copy.
 */
package app.location

import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File

class ContentStates {
    val postState = MutableStateFlow(DraftData())
    val placeState = MutableStateFlow(DraftData())
    val eventActionState = MutableStateFlow(DraftData())
    val trackState = MutableStateFlow(DraftData())
    val gameState = MutableStateFlow(DraftData())
    val listLocationState = MutableStateFlow(ListLocationState())

    fun clearState(type: String) {
        // Unknown types are silently ignored here, unlike in getState.
        when (type) {
            "game" -> gameState.value = DraftData()
            "post" -> postState.value = DraftData()
            "place" -> placeState.value = DraftData()
            "track" -> trackState.value = DraftData()
            "event_action" -> eventActionState.value = DraftData()
        }
    }

    fun getState(type: String): MutableStateFlow<DraftData> {
        // Any other string throws IllegalStateException through error().
        return when (type) {
            "game" -> gameState
            "post" -> postState
            "place" -> placeState
            "track" -> trackState
            "event_action" -> eventActionState
            else -> error("Wrong type: $type")
        }
    }

    fun updateImages(contentType: String, images: List<File>) {
        val state = getState(contentType)
        // Replaces only the image list; the deleted ids and the location already in the draft are
        // kept.
        state.value = state.value.copy(images = images)
    }

    /** The draft of [type] (getState), under the name the photos screen uses. */
    fun selectedObjectState(type: String) = getState(type)
}
