package app.detail

import androidx.compose.ui.layout.LayoutCoordinates
import app.support.DetailScreenScope

/**
 * Kind 2 of the track detail's header-card callback: the placed card's height reaches the detail
 * scaffold's scope, as ScaffoldPositionCallback does for the place's card.
 */
class DetailActionLambda(private val owner: DetailScreenScope, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(coordinates: Any?) {
        owner.onContentHeightChanged((coordinates as LayoutCoordinates).size.height)
    }
}
