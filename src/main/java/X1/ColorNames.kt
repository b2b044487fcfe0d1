// Maps the compiled build's shrunk names of package X1 (androidx.core.graphics) onto its public API.
package X1

import androidx.core.graphics.ColorUtils

/** ColorUtils. */
object a_2 {
    /** The three-element scratch buffer of its colour-space conversions, one a thread. */
    val a: ThreadLocal<DoubleArray> = ThreadLocal()

    /** compositeColors: [foreground] drawn over [background]. */
    fun b(foreground: Int, background: Int): Int = ColorUtils.compositeColors(foreground, background)

    /** setAlphaComponent: [color] with its alpha set to [alpha]. */
    fun d(color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)
}
