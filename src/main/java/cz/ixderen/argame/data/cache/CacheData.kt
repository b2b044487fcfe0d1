/*
 * Pairs a successful result with the cache settings it was stored under.
 */
package cz.ixderen.argame.data.cache

import cz.ixderen.argame.data.Data

data class CacheData<T>(
    val data: Data.Success<Any>,
    val cacheConfig: CacheConfig
)
