package app.location

import kotlinx.coroutines.flow.MutableStateFlow

class ContentStates {
    val postState = MutableStateFlow(DataHolder())
    val placeState = MutableStateFlow(DataHolder())
    val eventActionState = MutableStateFlow(DataHolder())
    val trackState = MutableStateFlow(DataHolder())
    val gameState = MutableStateFlow(DataHolder())
    /**
     * Not reset by clearState and not reachable through getState.
     */
    val listLocationState = MutableStateFlow(ListLocationHolder())

    /**
     * Unknown types are silently ignored, unlike getState, which throws.
     */
    fun clearState(type: String) {
        when (type) {
            "game" -> gameState.value = DataHolder()
            "post" -> postState.value = DataHolder()
            "place" -> placeState.value = DataHolder()
            "track" -> trackState.value = DataHolder()
            "event_action" -> eventActionState.value = DataHolder()
        }
    }

    /**
     * Throws IllegalStateException for any type outside the five listed.
     */
    fun getState(type: String): MutableStateFlow<DataHolder> {
        return when (type) {
            "game" -> gameState
            "post" -> postState
            "place" -> placeState
            "track" -> trackState
            "event_action" -> eventActionState
            else -> error("Wrong type: $type")
        }
    }

    /**
     * Replaces only the images and keeps the other fields; an unknown type throws via getState.
     */
    fun updateImages(contentType: String, images: List<SelectableImage>) {
        val state = getState(contentType)
        state.value = state.value.copy(images = images)
    }
}
