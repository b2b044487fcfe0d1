package app.map

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.info.InfoViews
import app.lists.ItemLists
import app.selection.SelectionViews

/**
 * ContentDispatchLambda's variants 1, 5 and the item list (7 and any other), left out of the build
 * (see README): what they draw rests on arguments whose meaning no caller, name or comment tells:
 * app.detail.DetailOption (no member of it is read anywhere), InfoText's Int, and ItemList's Int and
 * its two-argument content (cast to Function2 with no types).
 */
class ContentDispatchLambda private constructor(
    private val variant: Int,
    private val first: Any?,
    private val second: Any?,
    private val number: Int,
    private val flags: Int
) : @Composable () -> Unit {

    /**
     * Variant 7 stores items as first and content as second. The modifier is not kept.
     */
    constructor(modifier: Modifier, items: List<*>, number: Int, content: Function2<*, *, *>, flags: Int) :
        this(7, items, content, number, flags)

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke() {
        when (variant) {
            1 -> SelectionViews.OptionSelector(first as (Any?) -> Unit, second as app.detail.DetailOption)
            // Casts to Modifier.Companion, so only the bare Modifier object is accepted here. A
            // chained modifier fails the cast.
            5 -> InfoViews.InfoText(first as Modifier.Companion, second as String, number)
            else -> ItemLists.ItemList(first as List<*>, number, second as (Any?, Any?) -> Any?)
        }
    }
}
