package gestures

import android.view.GestureDetector
import android.view.MotionEvent
import cz.ixderen.argame.ui.content.ar.upload.VirtualWallView

/**
 * The gesture listener of the signature wall (kind 3, the only kind the app creates): a tap on a
 * drawn wall cell hands that cell to the wall's click listener.
 */
class WallGestureListener(private val target: Any, private val kind: Int) : GestureDetector.SimpleOnGestureListener() {

    // A gesture is only followed from a consumed down event.
    override fun onDown(e: MotionEvent): Boolean = kind == 3

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        val wall = target as? VirtualWallView ?: return false
        val cell = wall.cellAt(e.x, e.y) ?: return false
        wall.wallClickListener?.onCellChanged(cell)
        return true
    }
}
