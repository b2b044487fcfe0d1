// A second copy of foundation 1.7.6's LazyLayoutItemContentFactoryKt$SkippableItem$2 (javap), the restart of its private SkippableItem.
package app.map

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.lazylist.LazyItems

/**
 * DispatchLambda's variant 11, left out of the build (see README): it restarts foundation's private
 * SkippableItem (LazyLayoutItemContentFactory: q0.w_2 is its receiver, the LazyLayoutItemProvider,
 * second its SaveableStateHolder, third the key).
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
            11 -> LazyItems.LazyItem(first as q0.w_2, second, number, third)
        }
    }
}
