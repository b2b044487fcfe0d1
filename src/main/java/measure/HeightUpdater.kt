package measure

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

/** Keeps a measured node's height (its IntSize) in [height], in dp of [density]. */
class HeightUpdater(private val density: Density, private val height: MutableState<Dp>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(size: Any?) {
        height.value = with(density) { (size as IntSize).height.toDp() }
    }
}
