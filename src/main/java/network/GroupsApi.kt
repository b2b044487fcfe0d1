package network

import app.location.AuthPreferences
import kotlin.reflect.KClass

// CLASS: API client for the GameApi2 service interface.
class GroupsApi constructor(authPreferences: AuthPreferences) : BaseApi<GameApi2>(authPreferences) {

    /**
     * Relies on BaseApi for base URL, timeouts and the bearer token.
     */
    override fun getServiceClass(): KClass<*> = GameApi2::class // METHOD: Retrofit interface served by this client.
}
