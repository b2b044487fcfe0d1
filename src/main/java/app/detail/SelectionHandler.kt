/*
 * Size-change callback that passes only the measured height, in pixels, to owner.
 */
package app.detail

import androidx.compose.ui.unit.IntSize
import app.support.DetailScreenScope

class SelectionHandler(
    val owner: DetailScreenScope,
    val caseIndex: Int
) : (IntSize) -> Unit {
    override fun invoke(value: IntSize) {
        owner.onContentHeightChanged(value.height)
    }
}
