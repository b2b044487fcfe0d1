package app.repo

import network.UnauthenticatedApi
import network.CommentsApi
import network.CoreApi
import network.CreationApiProvider
import network.GroupsApi
import network.LeaderboardApi
import network.LongTimeoutApi
import network.ProfileApi
import network.ReportingApi
import network.SettingsApi

/**
 * Kontejnér pro API rozhraní.
 */
class ApiContainer(
    val coreApi: CoreApi,
    val authApi: UnauthenticatedApi,
    val postApi: CreationApiProvider,
    val settingsApi: SettingsApi?,
    val profileApi: ProfileApi,
    val creationApi: CreationApiProvider,
    val adminApi: LongTimeoutApi,
    val groupsApi: GroupsApi,
    val reportingApi: ReportingApi,
    val leaderboardApi: LeaderboardApi,
    val commentsApi: CommentsApi
) {
    /**
     * Zavolá invalidateToken() na všech API v kontejneru.
     */
    fun refreshAll() {
        // Order matters only when a call throws: every API listed before the failing call has
        // already had its token invalidated.
        coreApi.invalidateToken()
        authApi.invalidateToken()
        postApi.invalidateToken()
        // settingsApi is nullable and is skipped when absent, so the later APIs are still
        // invalidated.
        settingsApi?.invalidateToken()
        profileApi.invalidateToken()
        creationApi.invalidateToken()
        adminApi.invalidateToken()
        groupsApi.invalidateToken()
        reportingApi.invalidateToken()
        leaderboardApi.invalidateToken()
        commentsApi.invalidateToken()
    }
}
