package app.effects

import androidx.compose.runtime.Composable
import cz.ixderen.arthur.data.model.local.Data
import ui.photoedit.DataEffects

/** DataEffects.runDataEffect under the name the follow suggestions call it by: runs [onSuccess] with each success of [data]. */
@Composable
fun DataEffect(data: Data<*>, onSuccess: suspend (Any?) -> Unit) = DataEffects.runDataEffect(data, onSuccess)


/** Density's Dp.toPx under the made-up holder that MultiStepLambda's kind 6 calls. */
object DensityUtils {
    fun insetToPx(density: androidx.compose.ui.unit.Density, inset: androidx.compose.ui.unit.Dp) = with(density) { inset.toPx() }
}
