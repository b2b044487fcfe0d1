package cz.ixderen.argame.ui.content.ar.find

import android.os.Bundle
import app.binding.ArFindPinBinding
import app.bootstrap.BasePinActivity
import app.bootstrap.PinLoader
import app.bootstrap.DeveloperConfigInitializer
import cz.ixderen.argame.ui.content.ar.ArDebugLayout
import cz.ixderen.argame.ui.views.TopBarView

/**
 * The AR "find the pin" screen of room_searching and room_big2d_image panels: the camera view with
 * the panel's pins, where finding the right one answers the panel.
 */
class FindPinActivity : BasePinActivity(DeveloperConfigInitializer::class, 0) {

    /** Whether only tapping the right pin counts (room_searching), from the REQUIRE_CLICK extra. */
    val requireClick: Boolean
        get() = intent.getBooleanExtra("REQUIRE_CLICK", false)

    override fun getTopBar(): TopBarView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The panel's pins, downloaded when the game loaded, go onto the camera overlay.
        PinLoader(this).load()
    }

    /** The screen's AR debug overlay; its layout has none of its own. */
    override val debugLayout by lazy { ArDebugLayout(this) }

    /** A tap on the overlay image opens the map, as on the upload screen. */
    fun onOverlayImageClick() = openMap()

    /** The pins are placed from the camera's projection and the player's last location, and turned upright by the roll. */
    override fun onOrientationUpdated(rotationMatrix: FloatArray, orientationAngles: FloatArray) {
        (binding as ArFindPinBinding).overlayView.updateProjection(rotationMatrix, lastLocation, roll)
    }
}
