/*
 * Comment is a Gson-mapped data class for one comment, with JSON keys bound by @SerializedName. It
 * also exposes the creation time as a Joda DateTime computed from the raw createdAt string.
 */
package cz.ixderen.arthur.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

@Keep
data class Comment(
    @SerializedName("can_destroy_comment")
    val canDestroyComment: Boolean,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("user_avatar_url")
    val userAvatarUrl: String,
    @SerializedName("user_full_name")
    val userFullName: String,
    @SerializedName("user_id")
    val userId: Int
) {

    /**
     * This flag decides whether the getter below parses createdAt again or returns the stored
     * value.
     */
    @Expose
    private var isDateTimeInitialized = false

    // Parsed from createdAt on access until marked as initialized.
    @Expose
    var createdAtDateTime = DateTime()
        get() {
            if (!isDateTimeInitialized) {
                // Joda's DateTime(Object) parses an ISO-8601 string and throws
                // IllegalArgumentException on text it cannot parse.
                field = DateTime(createdAt)
            }
            return field
        }
        private set
}
