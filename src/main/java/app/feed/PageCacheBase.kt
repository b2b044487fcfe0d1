/*
 * Paging source base that records its cached pages under a subclass-chosen key in CacheRepo's
 * shared cacheConfigs map. addEntry registers a page, and setPage stores the refresh key and
 * evicts cached page data.
 */
package app.feed

import androidx.paging.PagingSource
import androidx.paging.PagingState

import cz.ixderen.arthur.data.cache.CacheRepo
import cz.ixderen.arthur.data.model.local.ListItemContainer

abstract class PageCacheBase(
    private val cacheRepo: CacheRepo
) : PagingSource<Int, ListItemContainer>() {

    private var page: Int? = null

    /**
     * Ignores state and returns the value last passed to setPage, so it is null before any call.
     */
    override fun getRefreshKey(state: PagingState<Int, ListItemContainer>): Int? {
        return page
    }

    abstract fun cacheKey(): String

    fun addEntry(key: PageCacheKey) {
        val cacheKey = cacheKey()
        cacheRepo.cacheConfigs.getOrPut(cacheKey) { mutableListOf() }.add(key)
    }

    // Drops cached pages from the given page on (all of them when null) and forgets the tracked keys.
    fun setPage(value: Int?) {
        page = value
        val cacheKey = cacheKey()
        val list = cacheRepo.cacheConfigs.getOrPut(cacheKey) { mutableListOf() }

        // With value 3 and tracked pages 1 to 5, data for pages 3, 4 and 5 is removed, while pages
        // 1 and 2 keep their data.
        list.forEach { key ->
            if (value == null) {
                cacheRepo.removeData(key.cacheKey)
            } else if (key.page >= value) {
                cacheRepo.removeData(key.cacheKey)
            }
        }

        val cacheKeyName = cacheKey()
        // Every key is forgotten, including pages below value whose data was kept.
        cacheRepo.cacheConfigs.getOrPut(cacheKeyName) { mutableListOf() }.clear()
    }
}
