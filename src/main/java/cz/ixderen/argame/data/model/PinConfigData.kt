/*
 * Gson model mapping integer keys, parsed from the JSON object's string keys, to lists of pin
 * uploads.
 */
package cz.ixderen.argame.data.model

import com.google.gson.annotations.SerializedName

data class PinConfigData(
        @SerializedName("pin_configurations")
        val pinConfigurations: Map<Int, List<PinUpload>>)
