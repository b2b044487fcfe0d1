/*
 * Draws one of two composable pieces, picked by switchId, each time it is invoked with a composer
 * and a changed-flags number. Case 3 emits a column node and, inside it, a row node whose
 * arrangement depends on which of first and third are present; it then draws first (wrapped,
 * alongside second), third, and one more call when any of first, third or fourth is present. Case
 * 4 forwards the four held values, in a different order, to C0.a1_2.j. The held values are set
 * once at construction and are only read afterwards.
 */
package app.search

import app.chart.TrackScreenKt
import app.chart.TrackViewModel
import app.dispatch.ComposeNodeUpdates
import app.game.ArGameHolder
import app.home.HomeScreens
import app.home.items.HomeViewModelFactory
import app.notify.Notifier
import app.post.PostDetailScreenKt
import app.post.ProfileSearchHolder
import app.ui.screens.UiHelpers
import app.state.ApiContainerState
import app.util2.AppHelpers
import cz.ixderen.arthur.data.model.local.CategoryData
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2

/**
 * ComposeActionLambda's cases 3 and 4, left out of the build (see README): material3's internal
 * date-picker pieces, copies of its own lambdas (case 3 is DatePickerKt$DateEntryContainer$2$1,
 * javap of material3 1.3.1; its private merged lambda C0.l0_2, its internal content C0.a1_2.j on its
 * internal state data C0.U3_2). The other cases are built in ComposeActionLambda.kt.
 */
class ComposeActionLambda private constructor(
    val switchId: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val changedFlags: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * p1 must be the composer and p2 a Number, or the casts below throw. Every branch returns
     * Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as E0.p_2
        val flags = (p2 as Number).toInt()
        return when (switchId) {
            3 -> {
                // With flags = 3, 3 and 0xb is 3, which is not 2, so the body runs without
                // consulting composer.E(). With flags = 2 the result is 2, so composer.E()
                // decides, and when it is true only composer.Q() runs.
                if ((flags and 0xb) != 2 || !composer.E()) {
                    val fillModifier = androidx.compose.foundation.layout.c.a
                    composer.W(-483455358)
                    val columnPolicy = n0.s_2.a(n0.h_2.c, Q0.a_2.i0, composer)
                    composer.W(-1323940314)
                    val densityLocal = m1.e0_2.e
                    val density = composer.l(densityLocal) as F1.b
                    val layoutDirectionLocal = m1.e0_2.k
                    val layoutDirection = composer.l(layoutDirectionLocal) as F1.l_2
                    val viewConfigurationLocal = m1.e0_2.p
                    val viewConfiguration = composer.l(viewConfigurationLocal) as m1.J0_2
                    val nodeFactory = l1.i_2.b
                    val columnMaterializer = j1.X_2.i(fillModifier)
                    composer.Z()
                    if (composer.O) {
                        composer.n(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    composer.x = false
                    val setMeasurePolicy = l1.i_2.f
                    E0.q_2.U(composer, setMeasurePolicy, columnPolicy)
                    val setDensity = l1.i_2.d
                    E0.q_2.U(composer, setDensity, density)
                    val setLayoutDirection = l1.i_2.g
                    E0.q_2.U(composer, setLayoutDirection, layoutDirection)
                    val setViewConfiguration = l1.i_2.h
                    com.mapbox.maps.extension.style.layers.a_2.u(
                        0,
                        columnMaterializer,
                        ComposeNodeUpdates.applyViewConfiguration(composer, viewConfiguration, setViewConfiguration, composer),
                        composer,
                        2058660585
                    )
                    // The row block below repeats the column block's sequence. It reuses the same
                    // node factory and setters but reads its own density, layout direction and
                    // view configuration.
                    val leading = first as M0.a_2?
                    val trailing = third as M0.a_2?
                    val arrangement: n0.d_2 =
                        if (leading != null && trailing != null) n0.h_2.f
                        else if (leading != null) n0.h_2.a
                        else n0.h_2.b_2
                    val verticalAlignment = Q0.a_2.g0
                    composer.W(693286680)
                    val rowPolicy = n0.Z_2.a(arrangement, verticalAlignment, composer)
                    composer.W(-1323940314)
                    val rowDensity = composer.l(densityLocal) as F1.b
                    val rowLayoutDirection = composer.l(layoutDirectionLocal) as F1.l_2
                    val rowViewConfiguration = composer.l(viewConfigurationLocal) as m1.J0_2
                    val rowMaterializer = j1.X_2.i(fillModifier)
                    composer.Z()
                    if (composer.O) {
                        composer.n(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    composer.x = false
                    E0.q_2.U(composer, setMeasurePolicy, rowPolicy)
                    E0.q_2.U(composer, setDensity, rowDensity)
                    E0.q_2.U(composer, setLayoutDirection, rowLayoutDirection)
                    com.mapbox.maps.extension.style.layers.a_2.u(
                        0,
                        rowMaterializer,
                        ComposeNodeUpdates.applyViewConfiguration(composer, rowViewConfiguration, setViewConfiguration, composer),
                        composer,
                        2058660585
                    )
                    composer.W(-1011378861)
                    // The flags come from construction, not from the flags argument, so they stay
                    // the same on every invocation.
                    val combinedFlags = changedFlags
                    // For changedFlags = 0x18000, the shift by 15 gives 3, masking with 0xe gives
                    // 2, and or-ing with 0x30 gives 0x32, the value passed at the end. Second is
                    // used only here, so it is cast only when leading is present.
                    if (leading != null) {
                        val styledLeading = M0.f_2.b(
                            composer,
                            -962031352,
                            C0.l0_2(leading, combinedFlags, 3)
                        )
                        C0.e5_2.a(
                            second as t1.D_2,
                            styledLeading,
                            composer,
                            combinedFlags shr 15 and 0xe or 0x30
                        )
                    }
                    composer.s(false)
                    composer.W(1449812209)
                    if (trailing != null) {
                        // For changedFlags = 0x600, the shift by 9 gives 3 and masking with 0xe
                        // gives 2, so the call receives 2.
                        trailing.h(composer, combinedFlags shr 9 and 0xe)
                    }
                    com.mapbox.maps.extension.style.layers.a_2.v(composer, false, false, true, false)
                    composer.s(false)
                    composer.W(1680507480)
                    // Second plays no part in this test. With first, third and fourth all null,
                    // the call is skipped.
                    if ((fourth as M0.a_2?) != null || leading != null || trailing != null) {
                        C0.C1_2.c(null, 0.0f, 0L, composer, 0, 7)
                    }
                    com.mapbox.maps.extension.style.layers.a_2.v(composer, false, false, true, false)
                    composer.s(false)
                } else {
                    composer.Q()
                }
                Unit
            }

            4 -> {
                // In this case the flags argument read at 711 goes unused. Only changedFlags, with
                // its lowest bit set, is passed through E0.q_2.W.
                val updated = E0.q_2.W(changedFlags or 1)
                val fourthCast = fourth as (Any?) -> Unit
                val secondCast = second as C0.j0_2
                // The argument order is first, third, fourth, second, which differs from the field
                // order. Each cast throws if the held value has another type, while a null fourth
                // fails only when the function is called.
                C0.a1_2.j(
                    first as C0.U3_2,
                    third as C0.p0_2,
                    fourthCast,
                    secondCast,
                    composer,
                    updated
                )
                Unit
            }

            // The other cases are built in ComposeActionLambda.kt.
            else -> Unit
        }
    }
}
