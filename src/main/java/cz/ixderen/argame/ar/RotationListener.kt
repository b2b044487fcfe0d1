package cz.ixderen.argame.ar

import android.content.Context
import android.content.res.Configuration
import android.view.OrientationEventListener
import android.view.Surface
import android.view.WindowManager
import app.arview.ArSensorActivity
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**__Listens for portrait, landscape, inverse portrait and inverse landscape device orientation__*/
abstract class RotationListener(private val activity: ArSensorActivity): OrientationEventListener(activity) {
    /**
     * 0 until the first settled orientation, then 1 for portrait or 2 for landscape; nothing shown
     * resets it.
     */
    @Volatile private var lockState = 0
    /**
     * Starts at -1 so the first recognised sector always counts as a change.
     */
    private var lastOrientationIndex = -1
    private val lock = ReentrantLock(true)

    final override fun onOrientationChanged(orientation: Int) {
        // Snap the angle to a quarter-turn sector, -1 when it lies between sectors
        val index = if(orientation >= 330 || orientation < 30) 0 else {
            if(orientation >= 60 && orientation < 120) 1 else {
                if(orientation >= 150 && orientation < 210) 2 else {
                    if(orientation >= 240 && orientation < 300) 3 else {
                        -1
                    }
                }
            }
        }

        // -1 from the sensor means the device is flat; it is ignored and keeps the last index.
        // Entering a dead zone stores -1, so returning to the same sector fires again.
        if(lastOrientationIndex != index && orientation != -1) {
            lastOrientationIndex = index
            if(index != -1) {
                // The lock is decided only once, from the configuration current at the first
                // settled orientation.
                if(lockState == 0) { //Lock orientation on device rotation
                    lock.withLock {
                        val windowMgr = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                        val display = windowMgr.defaultDisplay
                        val cfgCurrent = activity.resources.configuration
                        val landscape =  cfgCurrent.orientation == Configuration.ORIENTATION_LANDSCAPE
                        // Landscape at rotation 0 or 180 means the device's natural orientation is
                        // landscape.
                        val naturalRotated = display.rotation.let { it == Surface.ROTATION_0 || it == Surface.ROTATION_180 }
                        lockState = if (naturalRotated && landscape || !naturalRotated && !landscape) {
                            2 //NATURAL ROTATED OR ALTERNATIVE ROTATED LANDSCAPE SO LOCK LANDSCAPE
                        } else {
                            1 //NATURAL OR ALTERNATIVE PORTRAIT, LOCK PORTRAIT
                        }
                    }
                }

                onOrientationSettled()
            }
        }
    }

    /** Called when the device enters a new quarter-turn orientation. */
    abstract fun onOrientationSettled()

    companion object
}
