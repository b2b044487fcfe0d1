/*
 * Login reply pairing the user record, reassignable after parsing, with a read-only token string.
 */
package cz.ixderen.arthur.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import cz.ixderen.arthur.data.model.oldv2app.UserMeV2

@Keep
data class LoginResponse(
    @SerializedName("user")
    var user: UserMeV2,
    @SerializedName("token")
    val token: String
)
