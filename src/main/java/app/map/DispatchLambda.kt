package app.map

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.dataview.DataViews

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
     * Variant 2 swaps the first two parameters: the modifier is stored as first and the factory as
     * second.
     */
    constructor(factory: Function1<*, *>, modifier: Modifier, update: Function1<*, *>, number: Int, flags: Int) :
        this(2, modifier, factory, number, update, flags)

    constructor(first: Any?, number: Int, second: Any?, third: Function<*>, flags: Int, variant: Int) :
        this(variant, first, second, number, third, flags)

    constructor(first: Any?, second: Any?, third: Any?, number: Int, flags: Int, variant: Int) :
        this(variant, first, second, number, third, flags)

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke() {
        // Nothing is checked at construction. A variant built with the wrong argument types fails
        // only when invoked, with ClassCastException at the first mismatched cast. Any variant
        // outside 0–11 falls through to the indexed item.
        when (variant) {
            1 -> DataViews.DataContent(first as Modifier, second as Data, third as () -> Unit)
            2 -> AndroidView(
                factory = second as (Context) -> View,
                modifier = first as Modifier,
                update = third as (View) -> Unit
            )
            // The other variants stand in DispatchLambdaLibrary.kt (see README).
            else -> Unit
        }
    }
}
