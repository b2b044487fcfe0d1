// Stand-in for androidx.compose.animation:animation-graphics, which no registry here serves: an
// animated vector drawable as Compose draws it, with only the members the app calls. It holds the
// <animated-vector>'s drawable and the length of its longest animation; res/ reads one and paints it.
package androidx.compose.animation.graphics.vector

import androidx.compose.animation.graphics.ExperimentalAnimationGraphicsApi
import androidx.compose.ui.graphics.vector.ImageVector

@ExperimentalAnimationGraphicsApi
class AnimatedImageVector internal constructor(val imageVector: ImageVector, val totalDuration: Int) {
    companion object
}
