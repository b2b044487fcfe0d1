/*
 * Holds one page of object events, decoded from the JSON key events into a mutable list.
 */
package cz.ixderen.arthur.data.model.oldv2app

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ObjectEventPagingV2Response (

        @SerializedName("events")
        val events: ArrayList<ObjectEventV2> = ArrayList()

)
