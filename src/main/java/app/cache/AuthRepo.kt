package app.cache

import android.content.Context
import cz.ixderen.arthur.data.cache.CacheRepo
import network.AuthApi

/**
 * Exposes authApi publicly so LoginFlow can reach the login service.
 */
class AuthRepo(context: Context, cacheRepo: CacheRepo, val authApi: AuthApi)
    : ApiRepo(cacheRepo, context)
