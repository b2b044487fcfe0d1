/*
 * Keeps a variant code, two untyped arguments and an int. On invoke it casts the arguments back
 * and calls the composable that the code selects. The typed constructors fix the variant and the
 * slot order for common call shapes, and the last one takes the variant directly.
 */
package app.map

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.buttons.ActionButtons
import app.dataview.DataViews
import app.detail.DetailComponents
import app.events.EventScreens
import app.info.InfoViews
import app.lists.ItemLists
import app.selection.SelectionViews
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2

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

    /**
     * Variant 2; changed is not stored.
     */
    constructor(modifier: Modifier, onClick: () -> Unit, number: Int, changed: Int, flags: Int) :
        this(2, modifier, onClick, number, flags)

    /**
     * Variant 7 has no branch of its own and falls to the else branch; modifier is not stored.
     */
    constructor(modifier: Modifier, items: List<*>, number: Int, content: Function2<*, *, *>, flags: Int) :
        this(7, items, content, number, flags)

    /**
     * Variant 4; index travels as number.
     */
    constructor(event: ObjectEventV2, index: Int, navController: V3.B_2, flags: Int) :
        this(4, event, navController, index, flags)

    constructor(first: Any?, second: Any?, number: Int, flags: Int, variant: Int) :
        this(variant, first, second, number, flags)

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke() {
        // A variant paired with arguments of other types fails its cast when invoked.
        when (variant) {
            0 -> DataViews.DataState(first as Modifier, second as Data)
            1 -> SelectionViews.OptionSelector(first as (Any?) -> Unit, second as app.detail.DetailOption)
            2 -> ActionButtons.ActionIconButton(first as Modifier, second as () -> Unit, number)
            3 -> DetailComponents.SectionHeader(first as Modifier, second as String)
            4 -> EventScreens.EventItem(first as ObjectEventV2, number, second as V3.B_2)
            // Only the bare Modifier object passes this cast; a chained modifier such as
            // Modifier.padding(...) fails it.
            5 -> InfoViews.InfoText(first as Modifier.Companion, second as String, number)
            6 -> j1.X_2.b(first as Modifier, second as (Any?, Any?) -> Any?)
            else -> ItemLists.ItemList(first as List<*>, number, second as (Any?, Any?) -> Any?)
        }
    }
}
