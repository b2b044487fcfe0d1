// Maps the compiled build's made-up name of paging's item snapshot (paging.PagerLayoutInfo) onto it.
package paging

typealias PagerLayoutInfo = androidx.paging.ItemSnapshotList<*>

/** The number of items the snapshot holds (its size, called as the compiled code calls it). */
fun PagerLayoutInfo.size() = size
