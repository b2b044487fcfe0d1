/*
 * Models a leaderboard reply in four parts: the top entries, the entries ranked above and below
 * the current user, and the user's own entry, which is nullable.
 */
package cz.ixderen.arthur.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LeaderboardResponse(
        @SerializedName("best")
        val best: List<Line>,
        @SerializedName("better_than_me")
        val betterThanMe: List<Line>,
        @SerializedName("me")
        val me: Line?,
        @SerializedName("worse_than_me")
        val worseThanMe: List<Line>
) {
    /**
     * Kotlin names and JSON keys differ here. score is read from "score_helper" and scoreV2 from
     * "score", so code that reads score gets the helper value.
     */
    @Keep
    data class Line(
            @SerializedName("full_name")
            val fullName: String,
            @SerializedName("profile_image_url")
            val profileImageUrl: String?,
            @SerializedName("user_id")
            val userId: Int,
            @SerializedName("visits")
            val visits: Int,
            @SerializedName("score_helper")
            val score: Int,
            @SerializedName("visits_position")
            val visitsPosition: Int,
            @SerializedName("score")
            val scoreV2: Int,
            @SerializedName("score_position")
            val scorePosition: Int
    )
}
