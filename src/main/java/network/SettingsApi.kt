package network

import app.location.AuthPreferences
import kotlin.reflect.KClass

// CLASS: API client for the Google Maps web API, without a bearer token.
class SettingsApi constructor(authPreferences: AuthPreferences) : BaseApi<ContentBinding2>(authPreferences) {

    override fun getServiceClass(): KClass<*> = ContentBinding2::class  // METHOD: Retrofit interface served by this client.
    /**
     * This fixed host ignores the API_URL preference. With requiresAuth off, the user's bearer
     * token is never sent there.
     */
    override val baseUrl: String
        get() = "https://maps.googleapis.com/maps/api/" // REF: Points the client at the Google Maps API host.

    override fun requiresAuth(): Boolean = false    // METHOD: Disable the Authorization header.
}
