package app.detail

import androidx.compose.ui.layout.LayoutCoordinates
import app.support.DetailScreenScope

/** Hands the placed header's height to the detail scaffold's scope, as SelectionHandler does for a size. */
class ScaffoldPositionCallback(
    val owner: DetailScreenScope,
    val caseIndex: Int
) : (LayoutCoordinates) -> Unit {
    override fun invoke(value: LayoutCoordinates) {
        owner.onContentHeightChanged(value.size.height)
    }
}
