/*
 * Holds the parsed coin leaderboard reply. Gson fills the "users" array into User entries,
 * matching each property to the snake_case key in its @SerializedName.
 */
package cz.ixderen.arthur.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LeaderboardCoinsResponse(
        @SerializedName("users")
        val users: List<User>
) {
    @Keep
    data class User(
            @SerializedName("coin")
            val coin: Int,
            @SerializedName("firstname")
            val firstname: String,
            @SerializedName("full_name")
            val fullName: String,
            @SerializedName("lastname")
            val lastname: String,
            @SerializedName("profile_image_url")
            val profileImageUrl: String,
            @SerializedName("score_helper")
            val scoreHelper: Int,
            @SerializedName("user_id")
            val userId: Int,
            @SerializedName("username")
            val username: String
    )
}
