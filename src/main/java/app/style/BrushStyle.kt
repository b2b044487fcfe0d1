/*
 * Foreground style backed by a brush rather than a solid colour, so packedColor is always
 * ColorValue.Unspecified and brush returns the wrapped value; merging is delegated to
 * ComposeStateHelper.
 */
package app.style

import W0.Brush
import W0.BrushSource
import W0.ColorValue
import app.dispatch.ComposeStateHelper

// Left out of the build: a second copy of ui-text's file-private BrushStyle (javap of ui-text 1.7.6), see README.
public class BrushStyle(
    val value: Brush,
    override val alpha: Float
) : ForegroundStyle {

    override val packedColor: Long
        get() {
            return ColorValue.Unspecified
        }

    override val brush: BrushSource
        get() {
            return value
        }

    override fun merge(o: ForegroundStyle): ForegroundStyle {
        return ComposeStateHelper.merge(this, o)
    }

    override fun orElse(fallback: () -> ForegroundStyle): ForegroundStyle {
        // Calls fallback only when this style equals ListConfigKeys.unspecified under the equals
        // below.
        return if (this == ListConfigKeys.unspecified) fallback() else this
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushStyle) return false
        if (value != other.value) return false
        // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which matches the
        // bit-based alpha used in hashCode.
        return alpha.compareTo(other.alpha) == 0
    }

    override fun hashCode(): Int {
        return value.hashCode() * 31 + alpha.toBits()
    }

    override fun toString(): String {
        return "BrushStyle(value=$value, alpha=$alpha)"
    }
}
