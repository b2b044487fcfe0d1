package app.map

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.events.EventScreens
import app.lazylist.LazyItems
import app.screens.ListScreens

/**
 * DispatchLambda's variants 6, 9 and 11, left out of the build (see README): variant 11 restarts
 * foundation's private SkippableItem (LazyLayoutItemContentFactory: q0.w_2 is its receiver, the
 * LazyLayoutItemProvider, second its SaveableStateHolder, third the key); EventsScreen (6) and ListScreens.ItemsScreen (9)
 * get neither events nor a view model, and nothing tells where their content comes from or, for
 * the items, what they are.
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
     * Fixed to variant 11, which passes second and third on without casts, so values of any type
     * are accepted there.
     */
    constructor(scope: q0.w_2, second: Any?, number: Int, third: Any?, flags: Int) :
        this(11, scope, second, number, third, flags)

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke() {
        when (variant) {
            6 -> EventScreens.EventsScreen(first as () -> Unit, second as V3.B_2, third as n0.S_2)
            // Only variants 9 to 12 pass number on. The others ignore it.
            9 -> ListScreens.ItemsScreen(first as n0.S_2, second as V3.B_2, third as List<*>, number)
            11 -> LazyItems.LazyItem(first as q0.w_2, second, number, third)
        }
    }
}
