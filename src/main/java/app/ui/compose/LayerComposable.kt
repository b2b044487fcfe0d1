package app.ui.compose

import C0.W3_2
import C0.a4_2
import C0.p_2
import kotlin.jvm.internal.Lambda

class LayerComposable(
    val modifier: Q0.m_2,
    val brush: W0.L_2,
    val offsetBits: Long,
    val strokeWidth: Float,
    val flags: Int,
    val alpha: Float,
    val content: M0.a_2
) : Lambda<Any?>(2), hb.e_2 {
    override fun h(o1: Any?, o2: Any?): Any? {
        val composer = o1 as E0.p_2
        // Only the 0xb bits of the change flags are checked. A value of 2 means the inputs are
        // unchanged.
        val changed = (o2 as Number).toInt() and 0xb
        val unit = Ua.o_2.a
        // Skips recomposition when nothing changed and the composer allows skipping.
        if (changed == 2 && composer.E()) {
            composer.Q()
        } else {
            val backgroundColor = a4_2.d(offsetBits, strokeWidth, composer)
            val elevation = alpha
            val layerModifier = g1.y_2.a(
                r1.m_2.a(a4_2.c(modifier, brush, backgroundColor, null, elevation), false, p_2.n0),
                unit,
                W3_2(2, null)
            )
            // Each group key opened here must be matched by one of the s calls at the end, in
            // reverse order.
            composer.W(733328855)
            val measurePolicy = n0.n.c(Q0.a_2.w, true, composer)
            composer.W(-1323940314)
            val density = composer.l(m1.e0_2.e) as F1.b
            val layoutDirection = composer.l(m1.e0_2.k) as F1.l_2
            val viewConfiguration = composer.l(m1.e0_2.p) as m1.J0_2
            val nodeFactory = l1.i_2.b
            val layoutContent = j1.X_2.i(layerModifier)
            composer.Z()
            // A new node is created while inserting. Otherwise the existing node is reused.
            if (composer.O) {
                composer.n(nodeFactory)
            } else {
                composer.k0()
            }
            composer.x = false
            E0.q_2.U(composer, l1.i_2.f, measurePolicy)
            E0.q_2.U(composer, l1.i_2.d, density)
            E0.q_2.U(composer, l1.i_2.g, layoutDirection)
            com.mapbox.maps.extension.style.layers.a_2.u(
                0,
                layoutContent,
                A0.b.m(composer, viewConfiguration, l1.i_2.h, composer),
                composer,
                2058660585
            )
            // The bits above 21 are shifted down so the content receives its own change flags. For
            // example, bit 22 set gives 2.
            val contentChanged: Int = flags shr 21 and 0xe
            content.h(composer, contentChanged)
            // These close the groups and the node opened above. Removing or reordering them
            // unbalances the composer.
            composer.s(false)
            composer.s(true)
            composer.s(false)
            composer.s(false)
        }
        return unit
    }
}
