package network

import app.location.AuthPreferences
import kotlin.reflect.KClass

// CLASS: API client for the CreationApi service interface.
class CreationApiProvider constructor(authPreferences: AuthPreferences) : BaseApi<CreationApi>(authPreferences) {

    /**
     * Default base URL, 20-second timeouts and bearer token from BaseApi.
     */
    override fun getServiceClass(): KClass<*> = CreationApi::class  // METHOD: Retrofit interface served by this client.
}
