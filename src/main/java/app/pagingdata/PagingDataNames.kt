// Maps the compiled build's made-up names of package app.pagingdata onto paging's public API: a paged
// list's snapshot of items and its count.
package app.pagingdata

typealias PagerLayoutInfo = androidx.paging.ItemSnapshotList<*>

fun androidx.paging.ItemSnapshotList<*>.itemCount() = size
