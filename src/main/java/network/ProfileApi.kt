package network

import app.location.AuthPreferences
import kotlin.reflect.KClass

// CLASS: API client for the ProfileService interface.
class ProfileApi constructor(authPreferences: AuthPreferences) : BaseApi<ProfileService>(authPreferences) {

    /**
     * Inherits BaseApi's base URL, default timeouts and bearer token.
     */
    override fun getServiceClass(): KClass<*> = ProfileService::class  // METHOD: Retrofit interface served by this client.
}
