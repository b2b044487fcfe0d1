/*
 * Turns the current game panel's pin uploads into ClickablePin overlay objects for the find
 * screen. Each pin's image path is resolved through the view model's gameFilesHelper and decoded
 * into a bitmap. The finished list goes to the overlay view. A pin with no location or image stops
 * the whole load.
 */
package app.bootstrap

import android.graphics.BitmapFactory
import app.binding.ArFindPinBinding
import app.pin.CallbackHandler
import cz.ixderen.argame.data.model.PinUpload
import cz.ixderen.argame.data.model.ar.ClickablePin
import cz.ixderen.argame.ui.content.ar.find.FindPinActivity

class PinLoader(private val activity: FindPinActivity) {

    fun load() {
        val binding = activity.binding as ArFindPinBinding

        // Stays null when the panel or its pins are missing
        val pins = activity.gamePanel?.pins?.let { uploads ->
            arrayListOf<ClickablePin>().also { uploads.setPinsData(it) }
        }

        binding.overlayView.setArObjects(pins)
    }

    /**
     * Appends to the supplied list in iteration order; each pin must pass the location and image
     * checks.
     */
    private fun Iterable<PinUpload>.setPinsData(pins: ArrayList<ClickablePin>) {
        forEach { pin ->
            val viewModel = activity.state
            val image =
                if (pin.mediaUrl != null && viewModel.gameId != "")
                    viewModel.gameFilesHelper.getPin(viewModel.gameId, pin.mediaUrl)
                else
                    null
            // The `!!` on lat, lng, alt and the decoded bitmap throw if any is null.
            // BitmapFactory.decodeFile returns null for an unreadable file, so a bad image also
            // aborts. A null `rightAnswer` counts as false.
            if (pin.hasLocation() && image != null) {
                pins.add(
                    ClickablePin(
                        pin.id,
                        pin.lat!!,
                        pin.lng!!,
                        pin.alt!!,
                        pin.rightAnswer == true,
                        CallbackHandler(activity, 14),
                        BitmapFactory.decodeFile(image)!!
                    )
                )
            } else {
                // Throws IllegalStateException, so `setArObjects` is never called and no pins are
                // shown.
                error("Invalid pin: $pin")
            }
        }
    }
}
