package network

import app.location.AuthPreferences
import kotlin.reflect.KClass

// CLASS: API client for the PostApi service interface.
class CoreApi constructor(authPreferences: AuthPreferences) : BaseApi<PostApi>(authPreferences) {

    /**
     * Inherits the preference base URL, default timeouts and bearer token.
     */
    override fun getServiceClass(): KClass<*> = PostApi::class   // METHOD: Retrofit interface served by this client.
}
