/*
 * Supplies three fixed slot bodies for an image view, chosen by variant: 0 fills the available
 * space and places an element sized 24f inside it, 1 shows placeholder text through UiHelpers, and
 * any other value draws a drawable resource tinted with the theme's onSurface color. Each branch
 * casts its four arguments to fixed types, then either takes the skip call or draws. Every branch
 * returns o_2.a, whether it drew or skipped.
 */
package app.photos

import C0.y2_2
import E0.D0_2
import E0.p_2
import E0.q_2
import E0.*
import androidx.compose.foundation.layout.b
import H4.v_2
import Q0.j_2
import Ua.o_2
import androidx.compose.foundation.layout.FillElement
import j1.X_2
import kotlin.jvm.internal.Lambda
import app.ui.actions.i_2
import app.theme.AppTheme
import app.ui.screens.UiHelpers
import y0.D_2

/** Slot content of an async image: a progress indicator, the placeholder content or an icon. */
class AsyncImageSlotContent(arity: Int, @JvmField val variant: Int) : Lambda<Any?>(arity), hb.g_2 {

    /**
     * Each branch casts its arguments before use, so any other scope, state or composer type ends
     * in a ClassCastException. Branch 0 expects H4.f_2 as the state, while the other two expect
     * H4.e_2.
     */
    override fun g(scope: Any?, state: Any?, composerArg: Any?, changedArg: Any?): Any? {
        return when (variant) {
            0 -> {
                scope as v_2
                state as H4.f_2
                val composer = composerArg as p_2
                // The mask 0x281 keeps bits 0, 7 and 9, and the skip needs exactly bit 7. So
                // changed = 128 may skip, while 129 or 640 always rebuild.
                val changed = (changedArg as Number).toInt()
                // Skip when nothing changed and the composer allows skipping.
                if ((changed and 0x281) == 128 && composer.E()) {
                    composer.Q()
                } else {
                    val modifier = j_2.a
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.c.b
                    composer.W(733328855)
                    val measurePolicy = n0.n.c(Q0.a_2.w, false, composer)
                    composer.W(-1323940314)
                    val compoundKeyHash = composer.P
                    val localMap = composer.o()
                    val nodeFactory = i_2.b
                    val content = X_2.j(fillMaxSize)
                    composer.Z()
                    if (composer.O) {
                        composer.n(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    q_2.U(composer, i_2.f, measurePolicy)
                    q_2.U(composer, i_2.e, localMap)
                    val setCompoundKeyHash = i_2.i
                    // The hash call runs when composer.O is true or when composer.M() no longer
                    // matches the hash read into compoundKeyHash above.
                    if (composer.O || composer.M() != compoundKeyHash) {
                        com.mapbox.maps.extension.style.layers.a_2.t(compoundKeyHash, composer, compoundKeyHash, setCompoundKeyHash)
                    }
                    com.mapbox.maps.extension.style.layers.a_2.u(0, content, D0_2(composer), composer, 2058660585)
                    // Only the modifier is set here: j_2.a with 24f and Q0.a_2.X. Every other
                    // argument is 0, 0L or 0.0f.
                    y2_2.a(
                        androidx.compose.foundation.layout.b.a.b(
                            androidx.compose.foundation.layout.c.m(modifier, 24f),
                            Q0.a_2.X,
                        ),
                        0L, 0.0f, 0L, 0, composer, 0,
                    )
                    com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
                }
                o_2.a
            }

            1 -> {
                scope as v_2
                state as H4.e_2
                val composer = composerArg as p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x281) == 128 && composer.E()) {
                    composer.Q()
                } else {
                    // The placeholder gets 0 as its changed value, so no change bits from this
                    // slot reach it.
                    UiHelpers.showPlaceholderText(0, composer)
                }
                o_2.a
            }

            else -> {
                scope as v_2
                state as H4.e_2
                val composer = composerArg as p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x281) == 128 && composer.E()) {
                    composer.Q()
                } else {
                    // AppTheme.current is read each time this branch runs, so a theme change
                    // reaches the icon tint on its next run.
                    D_2.a(
                        D6.a_2.M(2131231060, composer),
                        V5.b.p(j_2.a, u0.e_2.a),
                        AppTheme.current.onSurface,
                        composer,
                        56,
                    )
                }
                o_2.a
            }
        }
    }

    /**
     * There are three shared instances, one per variant handled in g. Each has arity 4, matching
     * g's four arguments.
     */
    companion object {
        @JvmField
        val ContentSlot = AsyncImageSlotContent(4, 0)

        @JvmField
        val EmptySlot = AsyncImageSlotContent(4, 1)

        @JvmField
        val IconSlot = AsyncImageSlotContent(4, 2)
    }
}
