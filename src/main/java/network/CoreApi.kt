package network

import app.location.AuthPreferences
import kotlin.reflect.KClass

// CLASS: API client for the LandscapeHintDialog service interface.
class CoreApi constructor(authPreferences: AuthPreferences) : BaseApi(authPreferences) {

    /**
     * Inherits the preference base URL, default timeouts and bearer token.
     */
    override fun getServiceClass(): KClass<*> = LandscapeHintDialog::class   // METHOD: Retrofit interface served by this client.
}
