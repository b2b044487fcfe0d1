package cz.ixderen.argame.ui.content.ar.upload

import app.bootstrap.BasePinActivity
import app.game.panels.GameHost
import cz.ixderen.argame.ui.content.ar.ArDebugLayout
import cz.ixderen.argame.ui.views.TopBarView

/**
 * The AR "signature wall" screen of room_signatures panels: the camera view with the panel's wall,
 * where the player places a pin with their avatar.
 */
class UploadPinActivity : BasePinActivity(GameHost::class, 1) {

    override fun getTopBar(): TopBarView? = null

    /** The screen's AR debug overlay; its layout has none of its own. */
    override val debugLayout by lazy { ArDebugLayout(this) }

    override fun onOrientationUpdated(rotationMatrix: FloatArray, orientationAngles: FloatArray) {}
}
