package network

import app.location.AuthPreferences
import kotlin.reflect.KClass

// CLASS: API client for the ContentBinding service interface.
class CommentsApi constructor(authPreferences: AuthPreferences) : BaseApi<ContentBinding>(authPreferences) {

    /**
     * Uses BaseApi defaults: preference base URL, 20-second timeouts, bearer token.
     */
    override fun getServiceClass(): KClass<*> = ContentBinding::class   // METHOD: Retrofit interface served by this client.
}
