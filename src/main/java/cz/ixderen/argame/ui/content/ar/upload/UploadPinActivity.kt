package cz.ixderen.argame.ui.content.ar.upload

import android.location.Location
import android.os.Bundle
import app.binding.ArUploadBindingBase
import app.bootstrap.BasePinActivity
import app.game.panels.GameHost
import app.game.panels.WallCellPinListener
import cz.ixderen.argame.data.model.ar.AvatarPin
import cz.ixderen.argame.ui.content.ar.ArDebugLayout
import cz.ixderen.argame.ui.views.TopBarView

/**
 * The AR "signature wall" screen of room_signatures panels: the camera view with the panel's wall,
 * where the player places a pin with their avatar.
 */
class UploadPinActivity : BasePinActivity(GameHost::class, 1) {

    /** The player's pin on the wall; a newly picked cell replaces it. */
    var avatarPin: AvatarPin? = null

    override fun getTopBar(): TopBarView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The panel's wall spans its two corner points; a picked cell places and uploads the pin.
        val wallView = (binding as ArUploadBindingBase).wallView
        val panel = gamePanel
        val topLeft = panel?.virtualWallTopLeft
        val bottomRight = panel?.virtualWallBottomRight
        if (topLeft != null && bottomRight != null) {
            wallView.setBoundaries(topLeft, bottomRight)
        }
        wallView.wallClickListener = WallCellPinListener(this)
    }

    /** The screen's AR debug overlay; its layout has none of its own. */
    override val debugLayout by lazy { ArDebugLayout(this) }

    /** The wall's cells are placed around the player's location, the server altitude in force. */
    override fun onLocationChanged(location: Location) {
        super.onLocationChanged(location)
        (binding as ArUploadBindingBase).wallView.updateLocation(location)
    }

    override fun onOrientationUpdated(rotationMatrix: FloatArray, orientationAngles: FloatArray) {
        (binding as ArUploadBindingBase).wallView.updateFromRotation(rotationMatrix, orientationAngles)
    }
}
