package app.map

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components.CommonComponents
import app.components.ReportComponents
import app.dataview.DataViews
import app.detail.DetailComponents
import app.events.EventScreens
import app.lazylist.LazyItems
import app.report.ReportState
import app.screens.ListScreens
import cz.ixderen.arthur.data.model.ReportType
import cz.ixderen.arthur.data.model.local.Data

/**
 * DispatchLambda's variants but 1 and 2, left out of the build (see README): restarts of
 * composables that stand neither in the tree nor in a library, known only by their made-up holders
 * (CommonComponents, ReportComponents, DetailComponents, EventScreens, LazyItems, ListScreens) or by
 * shrunk facades (android.support.v4.media.session.b.e, e1.c.c) and their argument types (j1.L_2,
 * J1.o_2, n0.S_2, q0.w_2, q0.C_2); variants 0 and 4 restart com.bumptech.glide.c.a and c.i,
 * hand-driven composables of the hub AppUiScreens.kt, which is not built.
 */
class DispatchLambda private constructor(
    private val variant: Int,
    private val first: Any?,
    private val second: Any?,
    private val number: Int,
    private val third: Any?,
    private val flags: Int
) : @Composable () -> Unit {

    /**
     * Fixed to variant 4. Text is stored in second and onClick in third, so branch 4 passes them
     * to its target in a different order from these parameters.
     */
    constructor(modifier: Modifier, text: String, number: Int, onClick: () -> Unit, flags: Int) :
        this(4, modifier, text, number, onClick, flags)

    /**
     * Fixed to variant 11, which passes second and third on without casts, so values of any type
     * are accepted there.
     */
    constructor(scope: q0.w_2, second: Any?, number: Int, third: Any?, flags: Int) :
        this(11, scope, second, number, third, flags)

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke() {
        when (variant) {
            0 -> com.bumptech.glide.c.a(first as Modifier, second as String, third as t1.D_2)
            3 -> android.support.v4.media.session.b.e(first as Modifier, second as String, third as j1.L_2)
            4 -> com.bumptech.glide.c.i(first as Modifier, third as () -> Unit, second as String)
            5 -> e1.c.c(first as () -> Unit, second as J1.o_2, third as M0.a_2)
            6 -> EventScreens.EventsScreen(first as () -> Unit, second as V3.B_2, third as n0.S_2)
            7 -> CommonComponents.TextAction(first as Modifier, third as () -> Unit, second as String)
            8 -> DetailComponents.LabeledValue(first as Modifier, second as String, third as String)
            // Only variants 9 to 12 pass number on. The others ignore it.
            9 -> ListScreens.ItemsScreen(first as n0.S_2, second as V3.B_2, third as List<*>, number)
            10 -> ReportComponents.ReportTypeItem(first as ReportState, second as ReportType, third as () -> Unit, number)
            11 -> LazyItems.LazyItem(first as q0.w_2, second, number, third)
            else -> CommonComponents.IndexedItem(first, number, second as q0.C_2, third as M0.a_2)
        }
    }
}
