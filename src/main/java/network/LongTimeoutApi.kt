package network

import app.location.AuthPreferences
import kotlin.reflect.KClass

// CLASS: API client with 60 second connect and read timeouts.
class LongTimeoutApi constructor(authPreferences: AuthPreferences) : BaseApi<LongTimeoutService>(authPreferences) {

    /**
     * Overrides the 20-second defaults in BaseApi. The write timeout stays at 20 seconds.
     */
    override fun getConnectTimeoutSeconds(): Long = 60  // METHOD: Raises the connect timeout to 60 seconds.
    override fun getReadTimeoutSeconds(): Long = 60 // METHOD: Raises the read timeout to 60 seconds.
    override fun getServiceClass(): KClass<*> = LongTimeoutService::class  // METHOD: Retrofit interface served by this client.
}
