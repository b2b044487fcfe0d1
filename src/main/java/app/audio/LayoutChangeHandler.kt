/*
 * On each layout change, sizes the game-ended screen's map container to half the height of the
 * view this listener is attached to. For example, a 1000 px view gives a 500 px container.
 */
package app.audio

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import cz.ixderen.argame.ui.content.end.GameEndedActivity
import app.binding.GameEndedBinding

/**
 * Layout change listener whose behavior is chosen by [type].
 */
class LayoutChangeHandler(@JvmField val target: Any, @JvmField val type: Int = 4) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        when (type) {
            else -> {
                // GameEndedActivity: make the container half as tall as the view
                val activity = target as GameEndedActivity
                val containerH = view.getHeight() / 2
                val binding = activity.binding() as GameEndedBinding
                // New layout params are set only when the height differs. setLayoutParams requests
                // another layout pass, so setting them every time would keep triggering more
                // layout passes.
                if (binding.mapContainer.getHeight() != containerH) {
                    val binding2 = activity.binding() as GameEndedBinding
                    // A width of -1 is MATCH_PARENT, so only the height is fixed.
                    val params = LinearLayoutCompat.LayoutParams(-1, containerH)
                    binding2.mapContainer.setLayoutParams(params)
                }
            }
        }
    }
}
