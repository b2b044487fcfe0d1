/*
 * Runs one of six composable bodies chosen by caseIndex, as a two-argument lambda called with a
 * composer and its changed flags. Each instance holds two captured values and a captured flag
 * word, which the chosen case casts and passes on. Cases 1, 2, 4 and 5 can skip their body. Case 1
 * lays out a column with a nested box. Cases 2 to 5 and 21 each make a single call, either to a
 * composable or to a provider of locals.
 */
package app.followings

import E0.p0_2
import E0.p_2
import E0.q_2
import Q0.m_2
import app.bundle.ImageArgsMap
import app.dispatch.ComposeLambdaFactory
import app.feed.HomeTabScreen
import app.game.launch.GameDetailScreens
import app.groupgame.ui.GroupGamesScreens
import app.groupgame.ui.GroupGamesViewModel
import app.locals.AppLocals
import app.photos.PhotoCollage
import app.resultutil.AppUtils
import app.map.helpers.TextBindingAdapters
import app.screens.CommentsViewModel
import app.search.ScreenLambda
import app.state.ImageCacheHelper
import app.ui.navigation.ListConfigKeys
import app.ui.navigation.ListViewModel
import app.ui.navigation.NavigationBarKt
import app.ui.navigation.StringResources
import app.ui.screens.UiHelpers
import app.ui.util.UiHelper
import cz.ixderen.arthur.data.model.Comment
import cz.ixderen.arthur.data.model.local.CategoryData
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.response.GameDetailResponse
import kotlin.jvm.internal.Lambda

/**
 * ComposeLambdaDispatcher's cases 1-5 and 21, left out of the build (see README): restarts and
 * layouts of material3-internal composables, locals and tokens (C0.k0_2, C0.a1_2, C0.D2_2, C0.O_2,
 * C0.Q5_2; 2 is DatePickerKt$DatePicker$3, 4 MaterialThemeKt$MaterialTheme$1) and
 * navigation-compose's private SaveableStateProvider (its restart, SaveableStateProvider$1). The other cases are built.
 */
class ComposeLambdaDispatcher(
    @JvmField val capturedA: Any?,
    @JvmField val capturedB: Any?,
    @JvmField val captureChanged: Int,
    @JvmField val caseIndex: Int,
) : Lambda<Unit>(2), (p_2, Int) -> Unit {

    /**
     * Stores [defaults] as captureChanged and drops [changed]. The modifier and category data go
     * into the two captured slots, and the case is fixed at 11.
     */
    constructor(modifier: m_2, data: CategoryData, changed: Int, defaults: Int) :
        this(modifier, data, defaults, 11)


    /**
     * Any caseIndex other than 1 to 5 and 21 matches no branch and does nothing. Each case casts
     * capturedA and capturedB to the types its call needs, so a mismatched capture throws
     * ClassCastException here rather than when the instance is built.
     */
    override fun invoke(composer: p_2, changed: Int) {
        when (caseIndex) {
            // Cases 1, 2, 4 and 5 run their body unless changed and 11 equals 2 and composer.E()
            // is true; in that case only composer.Q() runs. For example, changed 3 gives 3 and 11
            // = 3, so the body runs, while changed 2 leaves the choice to composer.E().
            1 -> {
                // Column holding the captured content, followed by a centered Box with the nested content.
                if ((changed and 11) != 2 || !composer.E()) {
                    val verticalArrangement = n0.h_2.f

                    // Opens the column. Its measure policy comes from the vertical arrangement and
                    // the alignment read just before.
                    composer.W(-483455358)
                    val columnMeasurePolicy = n0.s_2.a(verticalArrangement, Q0.a_2.i0, composer)

                    // Reads three locals for the column: density, layout direction and view
                    // configuration. The box below reads the same locals again and reuses the
                    // setters chosen here.
                    composer.W(-1323940314)
                    val densityLocal = m1.e0_2.e
                    val density = composer.l(densityLocal) as F1.b
                    val layoutDirectionLocal = m1.e0_2.k
                    val layoutDirection = composer.l(layoutDirectionLocal) as F1.l_2
                    val viewConfigurationLocal = m1.e0_2.p
                    val viewConfiguration = composer.l(viewConfigurationLocal) as m1.J0_2
                    val nodeFactory = l1.i_2.b
                    val columnMaterializer = j1.X_2.i(Q0.j_2.a)

                    composer.Z()
                    // Picks between composer.n with the node factory and composer.k0. The box
                    // repeats the same choice.
                    if (composer.O) {
                        composer.n(nodeFactory)
                    } else {
                        composer.k0()
                    }

                    composer.x = false
                    val setMeasurePolicy = l1.i_2.f
                    // Sets the measure policy, density and layout direction on the composer in
                    // that order. The view configuration is set inside the call that follows.
                    q_2.U(composer, setMeasurePolicy, columnMeasurePolicy)
                    val setDensity = l1.i_2.d
                    q_2.U(composer, setDensity, density)
                    val setLayoutDirection = l1.i_2.g
                    q_2.U(composer, setLayoutDirection, layoutDirection)
                    val setViewConfiguration = l1.i_2.h
                    com.mapbox.maps.extension.style.layers.a_2.u(
                        0,
                        columnMaterializer,
                        A0.b.m(composer, viewConfiguration, setViewConfiguration, composer),
                        composer,
                        2058660585,
                    )

                    val columnScope = n0.t_2.a
                    // Kotlin's infix operators apply left to right, so this is ((captureChanged
                    // shr 21) and 112) or 6. For example, captureChanged 0 gives 6, and
                    // captureChanged 1 shl 25 gives 16 or 6 = 22.
                    val columnContentFlags = captureChanged shr 21 and 112 or 6
                    (capturedA as M0.a_2).d(columnScope, composer, columnContentFlags)

                    // Builds the box's modifier from the column scope, so the box depends on the
                    // column opened above.
                    val boxModifier = androidx.compose.foundation.layout.a_2.i(
                        columnScope.a(Q0.j_2.a, Q0.a_2.k0),
                        C0.o0_2.a,
                    )
                    composer.W(733328855)
                    val boxMeasurePolicy = n0.n.c(Q0.a_2.w, false, composer)

                    composer.W(-1323940314)
                    val boxDensity = composer.l(densityLocal) as F1.b
                    val boxLayoutDirection = composer.l(layoutDirectionLocal) as F1.l_2
                    val boxViewConfiguration = composer.l(viewConfigurationLocal) as m1.J0_2
                    val boxMaterializer = j1.X_2.i(boxModifier)

                    composer.Z()
                    if (composer.O) {
                        composer.n(nodeFactory)
                    } else {
                        composer.k0()
                    }

                    composer.x = false
                    q_2.U(composer, setMeasurePolicy, boxMeasurePolicy)
                    q_2.U(composer, setDensity, boxDensity)
                    q_2.U(composer, setLayoutDirection, boxLayoutDirection)
                    com.mapbox.maps.extension.style.layers.a_2.u(
                        0,
                        boxMaterializer,
                        A0.b.m(composer, boxViewConfiguration, setViewConfiguration, composer),
                        composer,
                        2058660585,
                    )

                    val colorLocal = C0.X_2.a
                    D0.f_2.a
                    // The color is provided through colorLocal around capturedB. capturedB is
                    // wrapped together with captureChanged, so the nested content gets the
                    // captured flags.
                    val color = C0.O_2.f(20, composer)
                    q_2.b(
                        arrayOf(colorLocal.a(W0.s_2(color))),
                        M0.f_2.b(composer, -926980325, C0.l0_2(captureChanged, capturedB as M0.a_2, 2)),
                        composer,
                        56,
                    )
                    com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
                    com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
                } else {
                    composer.Q()
                }
            }
            2 -> {
                if ((changed and 11) != 2 || !composer.E()) {
                    // The flags are ((captureChanged and 14) or 3456) or ((captureChanged shr 3)
                    // and 112). For example, captureChanged 6 gives 6 or 3456 = 3462, and 6 shr 3
                    // is 0, so the result stays 3462.
                    C0.k0_2.a.a(
                        capturedA as C0.b1_2,
                        capturedB as C0.p0_2,
                        androidx.compose.foundation.layout.a_2.i(Q0.j_2.a, C0.a1_2.f),
                        composer,
                        captureChanged and 14 or 3456 or (captureChanged shr 3 and 112),
                    )
                } else {
                    composer.Q()
                }
            }
            3 -> {
                // Cases 3 and 21 have no skip check, so they run on every call with captureChanged
                // or 1 passed through q_2.W.
                C0.a1_2.h(
                    capturedA as C0.j0_2,
                    capturedB as C0.u_2,
                    composer,
                    q_2.W(captureChanged or 1),
                )
            }
            4 -> {
                if ((changed and 11) != 2 || !composer.E()) {
                    val styles = capturedA as C0.Q5_2
                    // Only the styles' j field is used, as the text style around the content in
                    // capturedB. The flags are (captureChanged shr 6) and 112.
                    C0.e5_2.a(styles.j, capturedB as M0.a_2, composer, captureChanged shr 6 and 112)
                } else {
                    composer.Q()
                }
            }
            5 -> {
                if ((changed and 11) != 2 || !composer.E()) {
                    val value = capturedA as C0.j1_2
                    // Provides one value built from capturedA around the content in capturedB. The
                    // flags are 8 or ((captureChanged shr 15) and 112), so captureChanged 0 gives
                    // 8.
                    q_2.b(
                        arrayOf(C0.D2_2.a.a(value)),
                        capturedB as M0.a_2,
                        composer,
                        8 or (captureChanged shr 15 and 112),
                    )
                } else {
                    composer.Q()
                }
            }
            21 -> {
                val content = capturedB as M0.a_2
                // Hands capturedA and the content in capturedB to ProvideAppLocals.
                AppLocals.ProvideAppLocals(capturedA as N0.g_2, content, composer, q_2.W(captureChanged or 1))
            }
        }
    }
}
