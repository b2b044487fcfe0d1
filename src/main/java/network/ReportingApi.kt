package network

import app.location.AuthPreferences
import kotlin.reflect.KClass

// CLASS: API client for the ReportingService interface.
class ReportingApi constructor(authPreferences: AuthPreferences) : BaseApi(authPreferences) {

    /**
     * Default base URL, timeouts and bearer token come from BaseApi.
     */
    override fun getServiceClass(): KClass<*> = ReportingService::class // METHOD: Retrofit interface served by this client.
}
