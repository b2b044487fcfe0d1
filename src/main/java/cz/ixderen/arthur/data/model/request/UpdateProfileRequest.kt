/*
 * Profile update body; firstname and lastname are required, and the other fields are nullable.
 */
package cz.ixderen.arthur.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * The email property is serialized under the JSON key "username".
 */
data class UpdateProfileRequest(
    @SerializedName("firstname") val firstname: String,
    @SerializedName("friends_auto_confirm") val friendsAutoConfirm: Boolean?,
    @SerializedName("gender") val gender: Int?,
    @SerializedName("lastname") val lastname: String,
    @SerializedName("about") val about: String?,
    @SerializedName("username") val email: String?,
)
