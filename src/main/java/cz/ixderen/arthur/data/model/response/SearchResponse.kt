/*
 * Models one search reply that Gson fills from JSON, with a list and a total for each kind of
 * result: event actions, places, tracks and users. Each total is read from its own key rather than
 * counted from the list.
 */
package cz.ixderen.arthur.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import cz.ixderen.arthur.data.model.Action
import cz.ixderen.arthur.data.model.Place
import cz.ixderen.arthur.data.model.Track

@Keep
data class SearchResponse(
    @SerializedName("event_actions")
    val actions: List<ActionSearchPreview>,
    @SerializedName("event_actions_total")
    val eventActionsTotal: Int,
    @SerializedName("places")
    val places: List<PlaceSearchPreview>,
    @SerializedName("places_total")
    val placesTotal: Int,
    @SerializedName("tracks")
    val tracks: List<TrackSearchPreview>,
    @SerializedName("tracks_total")
    val tracksTotal: Int,
    @SerializedName("users")
    val users: List<UserSearchPreview>,
    @SerializedName("users_total")
    val usersTotal: Int
) {
    /**
     * Each list element is a JSON object that holds the action under an event_action key, not the
     * action itself.
     */
    @Keep
    data class ActionSearchPreview(
        @SerializedName("event_action")
        val action: Action
    )

    @Keep
    data class PlaceSearchPreview(
        @SerializedName("place")
        val place: Place
    )

    @Keep
    data class TrackSearchPreview(
        @SerializedName("track")
        val track: Track
    )

    /**
     * User hits carry their fields directly rather than wrapping a model, and each field may be
     * null, so callers must check before use.
     */
    @Keep
    data class UserSearchPreview(
        @SerializedName("full_name")
        val fullName: String?,
        @SerializedName("id")
        val id: Int?,
        @SerializedName("profile_image_url")
        val profileImageUrl: String?
    )
}
