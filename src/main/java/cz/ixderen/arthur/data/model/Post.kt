/*
 * Holds one post as read from JSON by Gson, with snake_case and Czech keys mapped to Kotlin
 * properties by @SerializedName. The two date strings are parsed into Joda DateTime values only
 * when first read, and each parse is guarded by its own flag so it runs once. The like state lives
 * in likesMe and likeCount, which toggleLike changes together so that the local copy matches the
 * user's tap.
 */
package cz.ixderen.arthur.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.ixderen.arthur.data.model.local.Location
import org.joda.time.DateTime

@Keep
data class Post(

    @SerializedName("arthur_user_id") val arthurUserId: Int,
    @SerializedName("comments_count") val commentsCount: Int,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("post_at") val postAt: String?,
    @SerializedName("dislike_count") val dislikeCount: Int,
    @SerializedName("display_distance") val displayDistance: String,
    @SerializedName("id") val id: Int,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("lat") val lat: Double?,
    @SerializedName("lng") val lng: Double?,
    @SerializedName("like_count") var likeCount: Int,
    @SerializedName("misto") val place: String?,
    @SerializedName("typ_zaz") val type: String,
    @SerializedName("user_avatar_url") val userAvatarUrl: String?,
    @SerializedName("user_full_name") val userFullName: String?,
    @SerializedName("photos") val photos: List<String>?,
    @SerializedName("obsah") val content: String?,
    @SerializedName("likes_me") private var likesMe: Int?,
    @SerializedName("can_edit") val canEdit: Boolean?,
    @SerializedName("can_delete") val canDelete: Boolean?,
    @SerializedName("premium") val isPremium: Boolean?,
    @SerializedName("premium_button_text") val premiumButtonText: String?,
    @SerializedName("www") val premiumLink: String?,
    @SerializedName("gallery") val gallery: List<GalleryItem>?
) {
    /**
     * Set by the createdAtDateTime getter on its first read so that later reads return the cached
     * value instead of parsing createdAt again.
     */
    @Expose
    private var isCreatedDateTimeInitialized = false

    /**
     * Same once-only guard for postAtDateTime; it is needed because a null field cannot tell "not
     * parsed yet" apart from "no postAt".
     */
    @Expose
    private var isPostAtDateTimeInitialized = false

    /** Parsed from [postAt] on first access; null when there is no [postAt]. */
    @Expose
    var postAtDateTime: DateTime? = null
        get() {
            // The flag is set before parsing, so a post without postAt stays null and is not
            // re-checked on each read.
            if (!isPostAtDateTimeInitialized) {
                isPostAtDateTimeInitialized = true
                postAt?.let {
                    field = DateTime(it)
                }
            }
            return field
        }
        private set

    /** Parsed from [createdAt] on first access. */
    @Expose
    var createdAtDateTime: DateTime = DateTime()
        get() {
            if (!isCreatedDateTimeInitialized) {
                isCreatedDateTimeInitialized = true
                // Joda parses the string in ISO form; the DateTime() initial value is only
                // returned if this assignment never runs.
                field = DateTime(createdAt)
            }
            return field
        }
        private set


    /**
     * Only the exact value 1 counts as liked; null, 0 or any other number is false.
     */
    val isLikedByMe: Boolean
        get() = likesMe == 1

    /**
     * Missing coordinates become Double.MIN_VALUE, the smallest positive double and not a negative
     * number.
     */
    fun toLocation() : Location {
        return Location.Success(
            lat ?: Double.MIN_VALUE,
            lng ?: Double.MIN_VALUE,
            Double.MIN_VALUE,
            "unknown",
            false
        )
    }

    fun toggleLike() {
        // Read as (likesMe ?: 0) > 0, so null flips to 1 and any positive value flips to 0; for
        // example, 2 becomes 0 and the count drops by one.
        likesMe = if (likesMe ?: 0 > 0) 0 else 1
        // This must run after likesMe changes, because isLikedByMe then gives the new state.
        likeCount = if (isLikedByMe) likeCount + 1 else likeCount - 1
    }
}
