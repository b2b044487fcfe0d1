/*
 * Keeps an in-memory map from string keys to data, each entry wrapped with its cache policy.
 * putData skips NoCache entries. getData returns Runtime entries as stored and returns Time
 * entries until their deadline, removing an expired entry when it is read.
 */
package cz.ixderen.arthur.data.cache

import android.content.Context
import app.feed.PageCacheKey
import cz.ixderen.arthur.data.model.local.Data

class CacheRepo(val context: Context) {

    val dataCache = hashMapOf<String, CacheData<*>>()
    val cacheConfigs = hashMapOf<String, MutableList<PageCacheKey>>()

    fun <D> putData(data: Data<D>, key: String, cacheConfig: CacheConfig = CacheConfig.Runtime) {
        if (cacheConfig != CacheConfig.NoCache) {
            dataCache[key] = CacheData(data, cacheConfig)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <D> getData(key: String): Data<D>? {
        return if (dataCache.containsKey(key)) {
            val data = dataCache[key]!!
            val timeout = data.cacheConfig
            when (timeout) {
                is CacheConfig.Time -> {
                    val cacheTime = timeout.time
                    val now = System.currentTimeMillis()
                    // time is an absolute millisecond deadline. With time 1000 and now 1500, the
                    // entry is removed and null is returned.
                    if (cacheTime > now) {
                        data.data as Data<D>
                    } else {
                        removeData(key)
                        null
                    }
                }
                is CacheConfig.Runtime -> {
                    data.data as Data<D>
                }
                is CacheConfig.NoCache -> {
                    throw IllegalStateException("Data${data.data} has cacheConfig set to NoCache but was found cached")
                }
            }
        } else {
            null
        }
    }

    fun removeData(key: String) {
        if (!dataCache.containsKey(key)) return
        dataCache.remove(key)
    }

    /** removeData, under the name the creation screens use. */
    fun remove(key: String) = removeData(key)

    companion object
}
