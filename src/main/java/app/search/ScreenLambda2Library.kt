package app.search

import C0.M_2
import C0.N1_2
import C0.O_2
import C0.e5_2
import E0.D0_2
import E0.Z_2
import a1.N_2
import app.card.DataCard
import app.dropdown.DropdownSelector
import app.list.DataListContent
import app.map3.MapIdleClusterListener
import app.results.ListLambda
import app.theme.AppSpacing
import app.theme.AppTheme
import app.theme.AppTypography
import app.ui.MapContentHelper
import app.ui.screens.UiHelpers
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.DropDownSelectionItem
import j1.X_2
import n0.S_2

/**
 * ScreenLambda2's kinds 3, 6 and 7, left out of the build (see README): a sheet and screens on
 * pieces, strings and merged lambdas that stand nowhere. The other kinds are built in
 * ScreenLambda2.kt.
 */
@Suppress("UNCHECKED_CAST")
class ScreenLambda2(
    val kind: Int,
    val capturedA: Any?,
    val capturedB: Any?,
    val capturedC: Any?,
) : (Any?, Any?, Any?) -> Unit {

    /**
     * Builds kind 6, putting state in capturedA, the list in capturedB and navController in
     * capturedC.
     */
    constructor(list: List<*>, navController: V3.B_2, state: Z_2) :
        this(6, state, list, navController)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            3 -> {
                val composer = p2 as E0.p_2
                val changed = (p3 as Number).toInt()
                // Same 0x51 test as kind 2, since p1 is unused here too.
                if (changed and 0x51 == 16 && composer.E()) {
                    composer.Q()
                } else {
                    // Outer box
                    composer.W(733328855)
                    val modifier = Q0.j_2.a
                    val boxPolicy = n0.n.c(Q0.a_2.w, false, composer)
                    composer.W(-1323940314)
                    val boxKeyHash = composer.P
                    val boxLocals = composer.o()
                    val nodeFactory = l1.i_2.b
                    val boxContent = X_2.j(modifier)
                    composer.Z()
                    if (composer.O) {
                        composer.n(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = l1.i_2.f
                    E0.q_2.U(composer, setMeasurePolicy, boxPolicy)
                    val setLocals = l1.i_2.e
                    E0.q_2.U(composer, setLocals, boxLocals)
                    val setKeyHash = l1.i_2.i
                    if (composer.O || composer.M() != boxKeyHash) {
                        com.mapbox.maps.extension.style.layers.a_2.t(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    com.mapbox.maps.extension.style.layers.a_2.u(0, boxContent, D0_2(composer), composer, 2058660585)

                    // Inner column
                    val columnModifier = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.a_2.l(
                            androidx.compose.foundation.layout.c.a, AppSpacing.horizontal, 0f, 2
                        ),
                        0f, 0f, 0f, AppSpacing.bottom, 7
                    )
                    val alignment = Q0.a_2.j0
                    composer.W(-483455358)
                    val columnPolicy = n0.s_2.a(n0.h_2.c, alignment, composer)
                    composer.W(-1323940314)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.o()
                    val columnContent = X_2.j(columnModifier)
                    composer.Z()
                    if (composer.O) {
                        composer.n(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    E0.q_2.U(composer, setMeasurePolicy, columnPolicy)
                    E0.q_2.U(composer, setLocals, columnLocals)
                    if (composer.O || composer.M() != columnKeyHash) {
                        com.mapbox.maps.extension.style.layers.a_2.t(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    com.mapbox.maps.extension.style.layers.a_2.u(0, columnContent, D0_2(composer), composer, 2058660585)

                    val title = G5.t_2.R(R.string.switch_map, composer)
                    val titleStyle = AppTypography.BODY_MEDIUM
                    e5_2.b(
                        title,
                        null, AppTheme.current.textColor,
                        0L, null, 0L, null, E1.i_2(3),
                        0L, 0, false, 0, 0, null, titleStyle,
                        composer, 0, 1572864, 65018,
                    )

                    val buttonText = A0.b.q(modifier, 34, composer, R.string.switch_map2, composer)

                    // Remembered click handler, recreated when either captured action changes
                    composer.W(1820855288)
                    val firstAction = capturedC as () -> Unit
                    // Because `or` on Booleans does not short-circuit, both composer.g calls run
                    // on every pass, even when the first already reports true.
                    val firstChanged = composer.g(firstAction)
                    val secondAction = capturedA as () -> Unit
                    val invalid = firstChanged or composer.g(secondAction)
                    var onClick = composer.M()
                    // A stored handler is reused only when neither action changed and the slot
                    // does not hold E0.l_2.a.
                    if (invalid || onClick === E0.l_2.a) {
                        onClick = N1_2(firstAction, 16, secondAction)
                        composer.h0(onClick)
                    }
                    val clickHandler = onClick as () -> Unit
                    composer.s(false)
                    UiHelpers.primaryButton(0, 9, composer, null, clickHandler, buttonText, false)

                    MapContentHelper.spacer(
                        composer,
                        androidx.compose.foundation.layout.c.e(modifier, (capturedB as S_2).b())
                    )
                    composer.s(false)
                    composer.s(true)
                    com.mapbox.maps.extension.style.layers.a_2.v(composer, false, false, false, true)
                    composer.s(false)
                    composer.s(false)
                }
            }

            6 -> {
                val paddingValues = p1 as S_2
                val composer = p2 as E0.p_2
                var changed = (p3 as Number).toInt()
                if (changed and 0xe == 0) {
                    changed = changed or if (composer.g(paddingValues)) 4 else 2
                }
                if (changed and 0x5b == 18 && composer.E()) {
                    composer.Q()
                } else {
                    val modifier = Q0.j_2.a
                    val fillMaxSize = androidx.compose.foundation.layout.c.b
                    composer.W(733328855)
                    // This box setup repeats the one in kind 3 but uses fillMaxSize as the box
                    // modifier.
                    val boxPolicy = n0.n.c(Q0.a_2.w, false, composer)
                    composer.W(-1323940314)
                    val keyHash = composer.P
                    val locals = composer.o()
                    val nodeFactory = l1.i_2.b
                    val boxContent = X_2.j(fillMaxSize)
                    composer.Z()
                    if (composer.O) {
                        composer.n(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    E0.q_2.U(composer, l1.i_2.f, boxPolicy)
                    E0.q_2.U(composer, l1.i_2.e, locals)
                    val setKeyHash = l1.i_2.i
                    if (composer.O || composer.M() != keyHash) {
                        com.mapbox.maps.extension.style.layers.a_2.t(keyHash, composer, keyHash, setKeyHash)
                    }
                    com.mapbox.maps.extension.style.layers.a_2.u(0, boxContent, D0_2(composer), composer, 2058660585)

                    val boxScope = androidx.compose.foundation.layout.b.a
                    DataListContent.render(
                        capturedB as List<*>,
                        paddingValues,
                        capturedC as V3.B_2,
                        composer,
                        changed shl 3 and 0x70 or 0x208,
                    )

                    val dataState = capturedA as Z_2
                    // The top and bottom cards each read dataState.value, and a null value is
                    // passed through as is.
                    DataCard.topCard(
                        boxScope.b(modifier, Q0.a_2.x),
                        dataState.value as Data?, null, composer, 64, 4,
                    )

                    DataCard.bottomCard(
                        boxScope.b(modifier, Q0.a_2.X),
                        dataState.value as Data?, composer, 64, 0,
                    )
                    com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
                }
            }

            7 -> {
                val paddingValues = p1 as S_2
                val composer = p2 as E0.p_2
                var changed = (p3 as Number).toInt()
                if (changed and 0xe == 0) {
                    changed = changed or if (composer.g(paddingValues)) 4 else 2
                }
                if (changed and 0x5b == 18 && composer.E()) {
                    composer.Q()
                } else {
                    val fillMaxSize = androidx.compose.foundation.layout.c.b
                    DataCard.lazyList(
                        fillMaxSize,
                        null, paddingValues, null, null, null, false,
                        DropdownSelector(
                            capturedA as Data?,
                            capturedB as Data?,
                            capturedC as V3.B_2,
                        ),
                        composer, changed shl 6 and 0x380 or 6, 250,
                    )
                }
            }

        }
    }
}
