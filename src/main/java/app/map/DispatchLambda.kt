/*
 * Holds a variant code, three untyped arguments and an int. On invoke it casts the arguments back
 * and calls the composable that the code selects, including an AndroidView host for variant 2. The
 * constructors either fix the slot order for common call shapes or take the variant as their last
 * argument.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.map

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import android.support.v4.media.session.e
import app.components.CommonComponents
import app.components.ReportComponents
import app.dataview.DataViews
import app.detail.DetailComponents
import app.events.EventScreens
import app.report.ReportState
import app.screens.ListScreens
import cz.ixderen.arthur.data.model.ReportType
import e1.c

/**
 * Re-invokes one of several composables, chosen by [variant], with the captured arguments.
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
     * Variant 4: text goes to second and onClick to third, and invoke hands them to the callee in
     * the opposite order.
     */
    constructor(modifier: Modifier, text: String, number: Int, onClick: () -> Unit, flags: Int) :
        this(4, modifier, text, number, onClick, flags)

    /**
     * Variant 2: the parameters arrive factory first, but the slots store modifier in first and
     * factory in second, which is the order invoke reads.
     */
    constructor(factory: Function1<*, *>, modifier: Modifier, update: Function1<*, *>, number: Int, flags: Int) :
        this(2, modifier, factory, number, update, flags)

    /**
     * This constructor and the next differ only in parameter order, and both fill the same slots.
     */
    constructor(first: Any?, number: Int, second: Any?, third: Function<*>, flags: Int, variant: Int) :
        this(variant, first, second, number, third, flags)

    constructor(first: Any?, second: Any?, third: Any?, number: Int, flags: Int, variant: Int) :
        this(variant, first, second, number, third, flags)

    /**
     * A cast to a function type checks only the function class, not its parameter types, so a
     * lambda of the wrong shape passes here and fails only when the callee calls it.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke() {
        when (variant) {
            0 -> com.bumptech.glide.c.a(first as Modifier, second as String, third as t1.D_2)
            1 -> DataViews.DataContent(first as Modifier, second as Data, third as () -> Unit)
            // AndroidView calls factory once to create the view, and calls update after creation
            // and again on recomposition.
            2 -> AndroidView(
                factory = second as (Context) -> View,
                modifier = first as Modifier,
                update = third as (View) -> Unit
            )
            3 -> android.support.v4.media.session.b.e(first as Modifier, second as String, third as j1.L_2)
            4 -> com.bumptech.glide.c.i(first as Modifier, third as () -> Unit, second as String, number)
            5 -> e1.c.c(first as () -> Unit, second as J1.o_2, third as M0.a_2)
            6 -> EventScreens.EventsScreen(first as () -> Unit, second as V3.B_2, third as n0.S_2)
            7 -> CommonComponents.TextAction(first as Modifier, third as () -> Unit, second as String)
            8 -> DetailComponents.LabeledValue(first as Modifier, second as String, third as String)
            // Only variants 4 and 9 to 12 pass number on (4 its icon). The others ignore it.
            9 -> ListScreens.ItemsScreen(first as n0.S_2, second as V3.B_2, third as List<*>, number)
            10 -> ReportComponents.ReportTypeItem(first as ReportState, second as ReportType, third as () -> Unit, number)
            // Variant 11 stands in DispatchLambdaLibrary.kt (see README).
            11 -> Unit
            else -> CommonComponents.IndexedItem(first, number, second as q0.C_2, third as M0.a_2)
        }
    }
}
