/*
 * Wraps a CheckboxRow call in a two-argument function that takes a Composer. The row's modifier,
 * selection state, pick callback, title, count and subtitle are captured at construction.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.runComposable

class GalleryPhotoLambda(
    private val modifier: Modifier,
    private val selected: Boolean,
    private val onPick: (Boolean) -> Unit,
    private val title: String,
    private val count: Int,
    private val subtitle: String
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        runComposable(p1 as Composer, 1) {
        CheckboxRow(
            modifier,
            selected,
            onPick,
            title,
            count,
            subtitle
        )
        }
    }
}
