/*
 * Three-argument function object that gets a value of type Q0.m_2, a composer-typed E0.p_2 and an
 * Int of flags. Unless the skip test passes, it builds a box-like layout from the first argument
 * and elevation. It then picks a color from colors, reads the text style from ColorRoleLookup, and
 * passes both with content to ContentStyleProvider.provide. The color choice follows enabled, then
 * pressed, then the state derived from interactionSource.
 */
package app.ui.compose

import E0.E
import E0.O
import E0.Q
import E0.W
import E0.Z
import E0.g
import E0.k0
import E0.l
import E0.n
import E0.s
import E0.x
import W0.a

class ComposableSurfaceLambda(
    val elevation: Float,
    val colors: StateColors,
    val enabled: Boolean,
    val pressed: Boolean,
    val interactionSource: m0.l_2,
    val flags: Int,
    val content: M0.a_2,
    val changedFlags: Int,
) : (Any?, Any?, Any?) -> Any? {


    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        val k = o1 as Q0.m_2
        val p = o2 as E0.p_2
        val intValue = (o3 as Number).toInt()
        // When bits 1 to 3 are empty, 4 or 2 is ORed in from p.g(k). Flags of 16 with g false
        // become 18, which matches the 91 mask, so only p.Q() runs if p.E() is true; a result of 4
        // never skips.
        if ((((intValue and 14) == 0).let { if (it) intValue or (if (p.g(k)) 4 else 2) else intValue } and 91) == 18 && p.E()) {
            p.Q()
        } else {
            val f = this.elevation
            val l = O7.m0_2.e(k, f)


            p.W(733328855)
            val measurePolicy = n0.n.c(Q0.a_2.w, false, p)
            p.W(-1323940314)
            val density = p.l(m1.e0_2.e) as F1.b
            val layoutDirection = p.l(m1.e0_2.k) as F1.l_2
            val viewConfiguration = p.l(m1.e0_2.p) as m1.J0_2
            val aVar = l1.i_2.b
            val g = j1.X_2.i(l)
            p.Z()
            if (p.O) {
                p.n(aVar)
            } else {
                p.k0()
            }
            p.x = false
            E0.q_2.U(p, l1.i_2.f, measurePolicy)
            E0.q_2.U(p, l1.i_2.d, density)
            E0.q_2.U(p, l1.i_2.g, layoutDirection)
            com.mapbox.maps.extension.style.layers.a_2.u(0, g, A0.b.m(p, viewConfiguration, l1.i_2.h, p), p, 2058660585)
            val interactionSourceValue = this.interactionSource
            p.W(653850713)
            val mutableState = z5.b.l(interactionSourceValue, p, ((this.flags shr 9 and 7168) or (this.flags shr 6 and 1022)) shr 6 and 14)
            // Precedence: disabled beats pressed, and pressed beats the interaction state, so a
            // pressed but disabled surface still gets disabledColor.
            val c = if (!this.enabled) this.colors.disabledColor else if (this.pressed) this.colors.pressedColor else if (mutableState.value as Boolean) this.colors.activeColor else this.colors.inactiveColor
            val colorState = E0.q_2.Q(W0.s_2(c), p)
            p.s(false)
            val c2 = (colorState.value as W0.s_2).a
            val value = (p.l(ColorRoleLookup.current) as TextStyleSet).textStyle
            val contentFlags = this.changedFlags shr 9 and 896
            ContentStyleProvider.provide(c2, value, this.content, p, contentFlags, 0)
            com.mapbox.maps.extension.style.layers.a_2.v(p, false, true, false, false)
        }
        return Unit
    }

}
