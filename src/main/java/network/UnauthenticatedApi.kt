package network

import app.location.AuthPreferences
import kotlin.reflect.KClass

// CLASS: API client that sends no bearer token.
class UnauthenticatedApi constructor(authPreferences: AuthPreferences) : BaseApi<AuthApi>(authPreferences) {

    override fun getServiceClass(): KClass<*> = AuthApi::class  // METHOD: Retrofit interface served by this client.
    /**
     * The language, Accept and Content-Type headers are still added. Only Authorization is
     * omitted.
     */
    override fun requiresAuth(): Boolean = false    // METHOD: Stops AuthHeaderInterceptor from adding the Authorization header.
}
