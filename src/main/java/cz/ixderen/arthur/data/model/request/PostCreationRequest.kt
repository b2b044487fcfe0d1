/*
 * Request body for creating a post, nested under the JSON key "post".
 */
package cz.ixderen.arthur.data.model.request

import com.google.gson.annotations.SerializedName

data class PostCreationRequest(
    @SerializedName("post") val post: CreationData
) {
    /**
     * commentAccess defaults to 0 and writeAccess to 2 when omitted; lat and lng may be null,
     * while addImageIds, misto and obsah must always be given.
     */
    data class CreationData(
        @SerializedName("add_image_ids") val addImageIds: List<Int>,
        @SerializedName("comment_access") val commentAccess: Int = 0,
        @SerializedName("misto") val misto: String,
        @SerializedName("obsah") val obsah: String,
        @SerializedName("privacy") val privacy: Int,
        @SerializedName("write_access") val writeAccess: Int = 2,
        @SerializedName("lat") val lat: Double?,
        @SerializedName("lng") val lng: Double?,
    )
}
