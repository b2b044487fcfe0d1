/*
 * Request body for signing in with a Google ID token, sent with optional latitude and longitude.
 */
package cz.ixderen.arthur.data.model.request

import com.google.gson.annotations.SerializedName

class GoogleLoginRequest(@SerializedName("id_token")
                         private val idToken: String, @SerializedName("lat")
                         private val lat: Double?, @SerializedName("lng")
                         private val lng: Double?) {

    /**
     * The class sets this value itself rather than the caller, so every instance sends the same
     * string. equals and hashCode include it, but it never tells two instances apart.
     */
    @SerializedName("version")
    private val version = "3.4.16"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoogleLoginRequest) return false
        if (idToken != other.idToken) return false
        if (lat != other.lat) return false
        if (lng != other.lng) return false
        if (version != other.version) return false
        return true
    }

    override fun hashCode(): Int {
        var result = idToken.hashCode()
        result = 31 * result + (lat?.hashCode() ?: 0)
        result = 31 * result + (lng?.hashCode() ?: 0)
        result = 31 * result + version.hashCode()
        return result
    }

    override fun toString(): String {
        return "GoogleLoginRequest(idToken=$idToken, lat=$lat, lng=$lng, version=$version)"
    }

}
