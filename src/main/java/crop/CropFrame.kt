// Written from its caller (app.ui.follow.FollowContentLambda's kind 9, a crop frame's drag); the compiled build's body is not in the tree.
package crop

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

/**
 * A crop frame's corners and size, kept in states: the drag moves its top-left corner ([clampOffset]
 * within [bounds]), then the bottom-left and top-right corners follow it and the size is set.
 */
object CropFrame {
    /** [offset] kept within [bounds], from the top left (0, 0). */
    fun clampOffset(offset: Offset, bounds: Size): Offset =
        Offset(offset.x.coerceIn(0f, bounds.width), offset.y.coerceIn(0f, bounds.height))

    /** The area the frame moves in, held by [state]. */
    fun bounds(state: MutableState<Any?>): Size = state.value as Size

    /** The frame's bottom-left corner, held by [state]. */
    fun bottomLeft(state: MutableState<Any?>): Offset = state.value as Offset

    /** The frame's top-right corner, held by [state]. */
    fun topRight(state: MutableState<Any?>): Offset = state.value as Offset

    /** The frame's new [size] into [state]. */
    fun setSize(state: MutableState<Any?>, size: Size) {
        state.value = size
    }
}
