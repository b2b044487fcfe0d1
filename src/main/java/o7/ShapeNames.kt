package o7

import com.google.android.material.shape.MaterialShapeDrawable

/*
 * Maps the compiled build's shrunk name of Material's MaterialShapeDrawable (o7.g_2), as
 * D6.AppUtils.updateScrollOffsetFromParents reads it, onto its public API: its state (w, private to
 * the drawable) through the drawable's public members: b the elevation overlay when it is on (a),
 * l the parents' absolute elevation, and m() the redraw that updateZ ends with.
 */

typealias g_2 = MaterialShapeDrawable

/** The drawable's state, read through its public members. */
class ShapeState(private val drawable: MaterialShapeDrawable) {
    /** The elevation overlay, present when it is on (isElevationOverlayEnabled). */
    val b: ShapeState? get() = takeIf { drawable.isElevationOverlayEnabled }
    val a: Boolean get() = drawable.isElevationOverlayEnabled
    var l: Float
        get() = drawable.parentAbsoluteElevation
        set(value) {
            drawable.parentAbsoluteElevation = value
        }
}

val MaterialShapeDrawable.w get() = ShapeState(this)

fun MaterialShapeDrawable.m() = invalidateSelf()
