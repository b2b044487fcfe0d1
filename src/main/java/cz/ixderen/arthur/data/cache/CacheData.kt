/*
 * Pairs cached data with the cache policy that decides when it expires.
 */
package cz.ixderen.arthur.data.cache

import cz.ixderen.arthur.data.model.local.Data

data class CacheData<T>(val data: Data<T>, val cacheConfig: CacheConfig)
