/*
 * Holds one gallery media entry that Gson fills from the JSON keys shown, and it can be
 * Java-serialized. The comment, license and url getters return an empty string when their stored
 * value is null.
 */
package cz.ixderen.arthur.data.model.oldv2app

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class GalleryItemV2: Serializable {

    @SerializedName("id")
    val id: Int? = null

    @SerializedName("comment")
    var comment: String? = null
        get() = if (field != null) field else ""

    @SerializedName("media_type")
    val mediaType: String? = null

    @SerializedName("licence_id")
    val license: String? = null
        get() = if (field != null) field else ""

    @SerializedName("author")
    val author: String? = null

    @SerializedName("author_name")
    val authorName: String? = null

    @SerializedName("user_profile_image_url")
    var authorProfileImage: String? = null

    @SerializedName("size0_s3url")
    var url: String? = null
        get() = if (field != null) field else ""

    @SerializedName("video0_url")
    val video0Url: String? = null

    @SerializedName("audio0_url")
    val audio0Url: String? = null

    /**
     * The match is exact and case-sensitive, so a null or unknown mediaType makes all three type
     * checks false.
     */
    fun isVideo(): Boolean {
        return mediaType == "video"
    }

    fun isImage(): Boolean {
        return mediaType == "image"
    }

    fun isAudio(): Boolean {
        return mediaType == "audio"
    }

    /**
     * The url getter already turns null into an empty string, so the elvis fallback here is never
     * reached.
     */
    override fun toString(): String {
        return url?:""
    }
}
