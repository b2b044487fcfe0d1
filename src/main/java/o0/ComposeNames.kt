package o0

import androidx.compose.foundation.lazy.LazyItemScope

// Maps the compiled build's shrunk names of package o0 (foundation's lazy lists) onto its public API.

typealias a_2 = LazyItemScope

typealias e_2 = androidx.compose.foundation.lazy.LazyListScope

typealias LazyListScope = androidx.compose.foundation.lazy.LazyListScope

/** LazyListScope.items with the item content as a compiled composable lambda (index, composer, changed on its item scope). */
fun androidx.compose.foundation.lazy.LazyListScope.items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: androidx.compose.runtime.internal.ComposableLambda) =
    items(count, key, contentType, app.common.util.composableLambdaOf(itemContent))

/** The same items call under the compiled build's name of it. */
fun androidx.compose.foundation.lazy.LazyListScope.N(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: androidx.compose.runtime.internal.ComposableLambda) =
    items(count, key, contentType, itemContent)

// ComposeLambdaDispatcher's case 28 (app.followings): a lazy list's item provider (internal to
// foundation), through the lazy layouts' public item provider.
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
typealias i_2 = androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
