/*
 * Subclasses ApiRepo with the given cache repo and context, and exposes the supplied
 * LongTimeoutApi as adminApi.
 */
package app.cache

import android.content.Context
import cz.ixderen.arthur.data.cache.CacheRepo
import network.LongTimeoutApi

class CacheAdminRepo(
    repo: CacheRepo,
    context: Context,
    adminApi: LongTimeoutApi,
) : ApiRepo(cacheRepo = repo, context = context) {
    val adminApi: LongTimeoutApi = adminApi
}
