@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package p0

/*
 * Maps the compiled build's shrunk names of foundation's lazy grids (p0) onto their public API: a
 * grid's item provider (internal to foundation), through the lazy layouts' public item provider.
 */
typealias k_2 = androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider

/** The scope of a lazy grid's item (gallery.PagerPageLambda case 0). */
typealias l_2 = androidx.compose.foundation.lazy.grid.LazyGridItemScope
