// Maps the compiled build's made-up name of package interpolation onto androidx.core's
// PathInterpolatorCompat: an interpolator from a cubic Bezier's control points or from a path.
package interpolation

import android.graphics.Path
import androidx.core.view.animation.PathInterpolatorCompat

object Interpolators {
    fun fromControlPoints(x1: Float, y1: Float, x2: Float, y2: Float) = PathInterpolatorCompat.create(x1, y1, x2, y2)

    fun fromPath(path: Path) = PathInterpolatorCompat.create(path)
}
