package lists

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * The item content that LazyListScope.items(list, itemContent = content) hands the indexed items
 * call: the item at an index, drawn by [content] on the item's scope.
 */
class ListItemLambda(val items: List<*>, val content: ComposableLambda) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        content.invoke(scope, items[index], composer, 0)
    }
}
