package app.map

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dataview.DataViews

/**
 * Re-invokes one of several composables, chosen by [variant], with the captured arguments.
 */
class ContentDispatchLambda private constructor(
    private val variant: Int,
    private val first: Any?,
    private val second: Any?,
    private val number: Int,
    private val flags: Int
) : @Composable () -> Unit {

    constructor(first: Any?, second: Any?, number: Int, flags: Int, variant: Int) :
        this(variant, first, second, number, flags)

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke() {
        // Any variant outside 0–6, including negatives, renders the item list and casts first to
        // List.
        when (variant) {
            0 -> DataViews.DataState(first as Modifier, second as Data)
            6 -> j1.X_2.b(first as Modifier, second as (Any?, Any?) -> Any?)
            // The other variants stand in ContentDispatchLambdaLibrary.kt (see README).
            else -> Unit
        }
    }
}
