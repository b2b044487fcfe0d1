// Maps the compiled build's made-up names of package app.lists onto foundation's lazy lists.
package app.lists

typealias LazyListScope = androidx.compose.foundation.lazy.LazyListScope

/** foundation's LazyListState, as SheetToggleJob scrolls it. */
typealias LazyColumnState = androidx.compose.foundation.lazy.LazyListState
