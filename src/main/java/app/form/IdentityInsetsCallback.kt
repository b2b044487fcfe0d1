/*
 * An inset animation callback that returns each frame's insets unchanged, so views do not move
 * during inset animations.
 */
package app.form

import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

class IdentityInsetsCallback(type: Int) : WindowInsetsAnimationCompat.Callback(type) {

    override fun onProgress(insets: WindowInsetsCompat, runningAnimations: List<WindowInsetsAnimationCompat>): WindowInsetsCompat {
        // system bars and IME
        insets.getInsets(15)
        return insets
    }
}
