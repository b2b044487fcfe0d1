package app.ui.compose

import C0.F4_2
import C0.i2_2
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ToggleSwitchLambda(
    val owner: i2_2,
    val enabled: Boolean,
    val checked: Boolean,
    val colors: m0.l_2,
    val textStyle: F4_2,
    val shapeHolder: W0.L_2,
    val width: Float,
    val height: Float,
    val changedFlags: Int,
    val flags: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int?, Unit> {

    /**
     * Forwards every captured argument to owner.a unchanged, except changedFlags, which gets its
     * lowest bit set before E0.q_2.W.
     */
    override fun invoke(p1: Composer?, p2: Int?) {
        val composer = p1
        owner.a(
            enabled, checked, colors, textStyle, shapeHolder, width, height, composer,
            E0.q_2.W(changedFlags or 1), flags
        )
    }
}
