/*
 * Places two children edge to edge and a third, centerChild, across the seam between them:
 * horizontally for orientation 0 and vertically for any other value. The children at indexes 0 and
 * 1 must exist and be Placeable, or the list access or casts throw.
 */
package app.ui.compose

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope

class PlaceChildrenLambda(
    @JvmField val children: ArrayList<Any>,
    @JvmField val centerChild: Placeable,
    @JvmField val orientation: Int
) : (PlacementScope) -> Unit {
    override fun invoke(scope: PlacementScope) {
        when (orientation) {
            // Horizontal: second child after the first, center child straddles their boundary
            0 -> {
                val list = children
                scope.run { (list[0] as Placeable).place(0, 0, 0.0f) }
                scope.run { (list[1] as Placeable).place((list[0] as Placeable).width, 0, 0.0f) }
                val width = (list[0] as Placeable).width
                val center = centerChild
                // The center child is shifted back by half its own width. With a first child 100
                // wide and a center child 40 wide, it is placed at x 80 and spans 80 to 120.
                scope.run { center.place(width - center.width / 2, 0, 0.0f) }
            }
            // Vertical: second child below the first, center child straddles their boundary
            else -> {
                val list = children
                scope.run { (list[0] as Placeable).place(0, 0, 0.0f) }
                scope.run { (list[1] as Placeable).place(0, (list[0] as Placeable).height, 0.0f) }
                val height = (list[0] as Placeable).height
                val center = centerChild
                // Same centering on the vertical axis, using the first child's height.
                scope.run { center.place(0, height - center.height / 2, 0.0f) }
            }
        }
    }
}
