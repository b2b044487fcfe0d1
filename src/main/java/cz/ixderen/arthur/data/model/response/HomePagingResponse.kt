package cz.ixderen.arthur.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import cz.ixderen.arthur.data.model.Action
import cz.ixderen.arthur.data.model.Announcement
import cz.ixderen.arthur.data.model.Game
import cz.ixderen.arthur.data.model.Place
import cz.ixderen.arthur.data.model.Post
import cz.ixderen.arthur.data.model.Track

/**
 * One page of a home or profile list. Each item holds one of its objects; an announcement can
 * come in any list.
 */
@Keep
data class HomePagingResponse(
    @SerializedName("results")
    val results: List<PagingItem>?
) {
    @Keep
    data class PagingItem(
        @SerializedName("announcement") val announcement: Announcement?,
        @SerializedName("post") val post: Post?,
        @SerializedName("place") val place: Place?,
        @SerializedName("event_action") val action: Action?,
        @SerializedName("track") val track: Track?,
        @SerializedName("game") val game: Game?
    )
}
