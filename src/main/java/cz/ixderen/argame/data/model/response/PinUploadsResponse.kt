/*
 * Gson-mapped list of pin uploads read from the "game_uploads" key, where any entry may be null.
 */
package cz.ixderen.argame.data.model.response

import com.google.gson.annotations.SerializedName
import cz.ixderen.argame.data.model.PinUpload

data class PinUploadsResponse(
    @SerializedName("game_uploads")
    val uploadedPins: List<PinUpload?>
)
