/*
 * Single-field body that wraps a token under the JSON key "token".
 */
package cz.ixderen.arthur.data.model.request

import com.google.gson.annotations.SerializedName

data class TokenUploadRequest(
    @SerializedName("token") val token: String,
)
