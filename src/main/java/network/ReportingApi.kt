package network

import app.location.AuthPreferences
import kotlin.reflect.KClass

// CLASS: API client for the BugReportService interface.
class ReportingApi constructor(authPreferences: AuthPreferences) : BaseApi<BugReportService>(authPreferences) {

    /**
     * Default base URL, timeouts and bearer token come from BaseApi.
     */
    override fun getServiceClass(): KClass<*> = BugReportService::class // METHOD: Retrofit interface served by this client.
}
