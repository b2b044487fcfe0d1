// Maps the compiled build's made-up name of foundation's lazy-list scope (lazylist.LazyListScope) onto it.
package lazylist

typealias LazyListScope = androidx.compose.foundation.lazy.LazyListScope
