// Maps the compiled build's made-up name of foundation's lazy-list scope (lazylist.LazyListScope) onto it.
package lazylist

typealias LazyListScope = androidx.compose.foundation.lazy.LazyListScope

/** LazyListScope.items(count, key, contentType, itemContent), with the item content as a composable lambda. */
fun LazyListScope.addItems(count: Int, key: ((Int) -> Any)?, contentType: (Any?) -> Any?, itemContent: androidx.compose.runtime.internal.ComposableLambda) =
    items(count, key, contentType, app.common.util.composableLambdaOf(itemContent))
