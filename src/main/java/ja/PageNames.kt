// Maps the compiled build's shrunk name of the app's own page source (ja.l_2, a paged view model's
// pendingJob) onto app.feed.PageCacheBase, and its member e onto setPage. These forward and hold no
// logic of their own.
package ja

typealias l_2 = app.feed.PageCacheBase

/** Drops the cached pages from [page] on (all of them when null): PageCacheBase.setPage. */
fun l_2.e(page: Int?) = setPage(page)
