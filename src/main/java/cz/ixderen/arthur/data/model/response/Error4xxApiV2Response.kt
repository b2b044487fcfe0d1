package cz.ixderen.arthur.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The error body the backend sends with a 4xx or 500 answer.
 */
@Keep
data class Error4xxApiV2Response(
    @SerializedName("error")
    val error: String?
)
