/*
 * Sign-up request body carrying names, gender, credentials and an optional location, serialized by
 * Gson.
 */
package cz.ixderen.arthur.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * uid stays null and version keeps its fixed string unless the caller overrides them.
 */
data class RegistrationRequest(
    @SerializedName("firstname") val firstname: String,
    @SerializedName("gender") val gender: Int,
    @SerializedName("lastname") val lastname: String,
    @SerializedName("lat") val lat: Double?,
    @SerializedName("lng") val lng: Double?,
    @SerializedName("password") val password: String,
    @SerializedName("uid") val uid: String? = null,
    @SerializedName("username") val username: String,
    @SerializedName("version") val version: String = "3.4.16",
)
