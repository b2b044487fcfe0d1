package dialoganim

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.compose.valueOf

/**
 * Written from its caller (helpers.ComposeHelpers.titledDialog), because the compiled build's body is
 * not in the tree: animate animates from 0 to 1 as the dialog becomes visible, and back, on [spec].
 */
object DialogAnimations {
    fun animate(spec: AnimationSpec<Float>, visible: Boolean, composer: Composer): State<Float> =
        valueOf(composer) { animateFloatAsState(if (visible) 1f else 0f, spec, label = "dialog") }
}
