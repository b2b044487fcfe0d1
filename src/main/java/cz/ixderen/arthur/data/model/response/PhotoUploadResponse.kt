/*
 * Gson fills this reply to a photo upload from JSON, taking each property from the key its
 * SerializedName names.
 */
package cz.ixderen.arthur.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON simply reads as null.
 */
@Keep
data class PhotoUploadResponse(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("original_s3url")
    val originalS3url: String?,
    @SerializedName("lat")
    val lat: Any?,
    @SerializedName("lng")
    val lng: Any?,
    @SerializedName("mime_type")
    val mimeType: String?,
    @SerializedName("arthur_user_id")
    val arthurUserId: Int?,
    @SerializedName("created_at")
    val createdAt: String?
)
