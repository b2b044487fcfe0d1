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
 * ScreenLambda2's kinds 6 and 7, left out of the build (see README): screens on pieces that stand
 * nowhere. The other kinds are built in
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
