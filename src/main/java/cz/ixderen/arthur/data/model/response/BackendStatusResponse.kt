/*
 * Gson model of a backend status reply: a list of name and value string pairs read from the
 * "items" key.
 */
package cz.ixderen.arthur.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BackendStatusResponse(
    @SerializedName("items")
    val items: List<Item>
) {

    @Keep
    data class Item(

        @SerializedName("name")
        val name: String,

        @SerializedName("value")
        val value: String
    )
}
