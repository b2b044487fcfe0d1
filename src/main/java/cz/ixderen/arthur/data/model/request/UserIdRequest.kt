/*
 * Body holding a single nullable, mutable user id under the JSON key "user_id".
 */
package cz.ixderen.arthur.data.model.request

import com.google.gson.annotations.SerializedName

data class UserIdRequest(
    @SerializedName("user_id")
    var userId: Int?,
)
