/*
 * Repository holding the unauthenticated API, with response handling inherited from ApiRepo.
 */
package app.cache

import android.content.Context
import cz.ixderen.arthur.data.cache.CacheRepo
import network.UnauthenticatedApi

class AuthRepo(context: Context, cacheRepo: CacheRepo, val authApi: UnauthenticatedApi)
    : ApiRepo(cacheRepo, context)
