package app.ui.compose

import C0.C1_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ModifiedSurfaceLambda(
    val modifier: Modifier,
    val width: Float,
    val color: Long,
    val changedFlags: Int,
    val flags: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int?, Unit> {

    /**
     * Passes the captured arguments on to C1_2.c, with the lowest bit of changedFlags forced on.
     */
    override fun invoke(p1: Composer?, p2: Int?) {
        val composer = p1
        C1_2.c(modifier, width, color, composer, E0.q_2.W(changedFlags or 1), flags)
    }
}
