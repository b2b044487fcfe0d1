package app.ui2

import androidx.compose.ui.Modifier

class GalleryPhotoLambda(
    private val modifier: Modifier,
    private val selected: Boolean,
    private val onPick: (Any?) -> Unit,
    private val title: String,
    private val count: Int,
    private val subtitle: String
) : Function2<Any?, Any?, Unit> {

    /**
     * Both parameters are ignored; only the captured values reach CheckboxRow.
     */
    override fun invoke(p1: Any?, p2: Any?) {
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
