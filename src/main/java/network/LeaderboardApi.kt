package network

import app.location.AuthPreferences
import kotlin.reflect.KClass

// CLASS: API client for the LeaderboardService interface.
class LeaderboardApi constructor(authPreferences: AuthPreferences) : BaseApi<LeaderboardService>(authPreferences) {

    /**
     * Uses inherited base URL, 20-second timeouts and the Authorization header.
     */
    override fun getServiceClass(): KClass<*> = LeaderboardService::class // METHOD: Retrofit interface served by this client.
}
