/*
 * Gson-mapped game results: a character image URL, a message and one entry per user with answer
 * counts, timing and profile data. Start and end timestamps arrive as strings and become Joda
 * DateTime values only when read.
 */
package cz.ixderen.argame.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

@Keep
data class GameResultResponse(
    @SerializedName("character_url")
    val characterUrl: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("users")
    val users: List<User>
) {
    @Keep
    data class User(
        @SerializedName("correct_answers")
        val correctAnswers: Int,
        @SerializedName("end_at")
        val endAt: String,
        @SerializedName("profile_image_url")
        val profileImageUrl: String?,
        @SerializedName("start_at")
        val startAt: String,
        @SerializedName("total_answers")
        val totalAnswers: Int,
        @SerializedName("total_time")
        val totalTime: Int,
        @SerializedName("total_time_formatted")
        val totalTimeFormatted: String,
        @SerializedName("user_id")
        val userId: Int,
        @SerializedName("user_name")
        val userName: String
    ) {
        /**
         * Each read parses the string again with Joda's ISO parser, so a value that is not
         * ISO-8601 makes this getter throw IllegalArgumentException.
         */
        val endTime: DateTime
            get() = DateTime.parse(endAt)
        val startTime: DateTime
            get() = DateTime.parse(startAt)
    }
}
