/*
 * Three-argument composable function object whose mode, set at construction, decides what it emits
 * from four untyped captured values. Mode 3 shows a ReportSheet. Mode 2 calls U9.j_2.b with two
 * Data states and navigation actions. Modes 0 and 1 throw. Any other mode lays out a column with a
 * TabStrip row above a pager section. Each branch first masks the flag Int in the third argument;
 * on a match, and when the composer's E() is true, it only calls Q().
 */
package app.ui.compose

import cz.ixderen.arthur.data.model.ReportType
import cz.ixderen.arthur.data.model.local.Data
import reports.ListViewModel
import reportsheet.ReportSheet
import E0.E
import E0.Q
import E0.*
import Ja.d
import Ja.j

class SheetContentLambda : (Any?, Any?, Any?) -> Any? {
    // Values captured from the original lambdas
    val mode: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val changedFlags: Int
    val fourth: Any?

    constructor(
        viewModel: ListViewModel,
        type: ReportType,
        onDismiss: () -> Unit,
        changedFlags: Int,
        data: E0.Z_2<*>
    ) {
        this.mode = 3
        this.first = viewModel
        this.second = type
        this.third = onDismiss
        this.changedFlags = changedFlags
        this.fourth = data
    }

    /**
     * The caller must order first to fourth to match the casts of the chosen mode, or invoke fails
     * with ClassCastException.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        changedFlags: Int,
        mode: Int
    ) {
        this.mode = mode
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.changedFlags = changedFlags
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        when (mode) {
            3 -> {
                val composer = o2 as E0.p_2
                val intFlag = (o3 as Number).toInt()

                // Mask 81 keeps bits 0, 4 and 6, so flags of 16 or 18 both give 16 and can skip,
                // while 17 cannot.
                if ((intFlag and 81) == 16 && composer.E()) {
                    composer.Q()
                } else {
                    // The state's current value is read on each call and cast to Data.
                    val data = (this.fourth as E0.Z_2<*>).value as Data<*>
                    val viewModel = this.first as ListViewModel
                    // Bound reference, so ReportSheet reaches report on this viewModel instance.
                    val reportFn = viewModel::report
                    val onDismiss = this.third as () -> Unit
                    val sheetType = this.second as ReportType

                    ReportSheet.show(sheetType, onDismiss, reportFn, data, changedFlags, composer, 32768)
                }
                return Unit
            }
            2 -> {
                val contentPadding = o1 as n0.S_2
                val composer = o2 as E0.p_2

                // With bits 1 to 3 empty, 4 or 2 is set from composer.g(contentPadding). For
                // example 16 with g false becomes 18, matches the 91 mask and allows the skip.
                var intFlag = (o3 as Number).toInt()
                if ((intFlag and 14) == 0) {
                    intFlag = intFlag or (if (composer.g(contentPadding)) 4 else 2)
                }
                if ((intFlag and 91) == 18 && composer.E()) {
                    composer.Q()
                } else {
                    val data = (this.first as E0.Z_2<*>).value as Data<*>
                    val initialData = (this.second as E0.Z_2<*>).value as Data<*>
                    val navController = this.third as V3.B_2
                    val onBack = G9.l_2(navController, 4)
                    val viewModel = this.fourth as U9.k_2
                    // Only the low three bits of intFlag go on, ORed with the fixed 0x240.
                    U9.j_2.b(contentPadding, data, initialData, onBack, ViewModelAction(viewModel, changedFlags, 4), Ha.c(navController, 6), composer, (intFlag and 14) or 0x240)
                }
                return Unit
            }
            0, 1 -> throw IllegalArgumentException("Mode $mode is SheetContentLambdaLibrary's")
            else -> {
                // Catches every mode outside 0 to 3, negatives included. The fields must be an
                // r0.A_2, an E0.e0_2, an xb.e_2 and a V3.B_2, in order.
                val contentPadding = o1 as n0.S_2
                val composer = o2 as E0.p_2
                val intFlag = (o3 as Number).toInt()

                if ((((intFlag and 14) == 0).let { if (it) intFlag or (if (composer.g(contentPadding)) 4 else 2) else intFlag }) and 91 == 18 && composer.E()) {
                    composer.Q()
                } else {
                    val columnModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c.b, contentPadding)
                    composer.W(-483455358)
                    val measurePolicy = n0.s_2.a(n0.h_2.c, Q0.a_2.i0, composer)
                    composer.W(-1323940314)
                    val compositeKey = composer.P
                    val localMap = composer.o()
                    val nodeFactory = l1.i_2.b
                    val layoutContent = j1.X_2.j(columnModifier)
                    composer.Z()
                    if (composer.O) {
                        composer.n(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    E0.q_2.U(composer, l1.i_2.f, measurePolicy)
                    E0.q_2.U(composer, l1.i_2.e, localMap)
                    val setCompositeKey = l1.i_2.i
                    // The key is written when composer.O is true or when composer.M() differs from
                    // the key read before the node was started.
                    if (composer.O || composer.M() != compositeKey) {
                        com.mapbox.maps.extension.style.layers.a_2.t(compositeKey, composer, compositeKey, setCompositeKey)
                    }
                    com.mapbox.maps.extension.style.layers.a_2.u(0, layoutContent, E0.D0_2(composer), composer, 2058660585)
                    val selectedTab = this.second as E0.e0_2
                    val selectedIndex = selectedTab.k()
                    val palette = Ja.d_2.c
                    val contentColor = palette.j
                    val scope = this.third as xb.e_2
                    val pagerState = this.first as r0.A_2
                    // The tab lambda captures selectedTab, pagerState and scope; the index passed
                    // to TabStrip.row is read once per call.
                    val tabs = M0.f_2.b(composer, 283794386, wa.q_2(1, selectedTab, pagerState, scope))
                    TabStrip.row(selectedIndex, null, palette.d, contentColor, null, null, tabs, composer, 1572864)
                    val navController = this.fourth as V3.B_2
                    android.support.v4.media.session.b.c(
                        0.0f, 0, 4094, composer,
                        M0.f_2.b(composer, -716718265, S9.m_2(navController, changedFlags, selectedTab)),
                        null, null, null, null, null, null, pagerState,
                        false
                    )
                    com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
                }

                return Unit
            }
        }
    }
}
