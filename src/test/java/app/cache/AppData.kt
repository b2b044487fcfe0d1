package app.cache

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.location.AuthPreferences
import app.location.ContentStates
import app.location.LocationTracker
import app.location.RefreshRequests
import app.location.ThemeSettings
import app.repo.ApiContainer
import app.repo.RepositoryHolder
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.cache.CacheRepo
import cz.ixderen.arthur.data.model.oldv2app.UserMeV2
import cz.ixderen.arthur.data.model.request.LoginRequest
import cz.ixderen.arthur.data.model.request.RegistrationRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.last
import network.CommentsApi
import network.CoreApi
import network.CreationApiProvider
import network.GroupsApi
import network.LeaderboardApi
import network.LongTimeoutApi
import network.ProfileApi
import network.ReportingApi
import network.SettingsApi
import network.UnauthenticatedApi
import stubs.backend.BackendServer

/** FileProvider keeps its roots per authority for the process, while each test's app has a cache folder of its own. */
fun forgetFileProviderRoots() =
    androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }

/**
 * The app's data layer joined as app/di/DependencyProvider joins it, with its API_URL setting
 * pointed at a fresh backend stand-in on a free port (or at [apiUrl] when given).
 */
class AppData(apiUrl: String? = null) : AutoCloseable {
    val server = if (apiUrl == null) BackendServer().start() else null
    val context: Context = ApplicationProvider.getApplicationContext()
    val prefs = AuthPreferences(context).also {
        // commit writes at once, so the clients created below read this URL; server!! holds
        // because server is non-null whenever apiUrl is null.
        it.persistentPrefs.edit().putString("API_URL", apiUrl ?: server!!.url).commit()
    }
    val cacheRepo = CacheRepo(context)

    init {
        // Runs after cacheRepo and before every client and repository, so no roots from an earlier
        // test's cache folder are reused.
        forgetFileProviderRoots()
    }
    val coreApi = CoreApi(prefs)
    val authApi = UnauthenticatedApi(prefs)
    val creationApi = CreationApiProvider(prefs)
    val profileApi = ProfileApi(prefs)
    val groupsApi = GroupsApi(prefs)
    val commentsApi = CommentsApi(prefs)
    /**
     * creationApi fills both the third and the sixth slot of the container.
     */
    val apis = ApiContainer(
        coreApi, authApi, creationApi, SettingsApi(prefs), profileApi, creationApi, LongTimeoutApi(prefs),
        groupsApi, ReportingApi(prefs), LeaderboardApi(prefs), commentsApi,
    )
    val themeSettings = ThemeSettings(context)
    val authRepo = AuthRepo(context, cacheRepo, authApi).wired()
    val photoRepo = PhotoUploadRepo(cacheRepo, context, creationApi, commentsApi, coreApi).wired()
    val groupsRepo = GroupsRepository(cacheRepo, context, groupsApi).wired()
    val profileRepo = ProfileCacheRepository(cacheRepo, context, profileApi).wired()

    /** The repositories as DependencyProvider's case 3 holds them. */
    val repositories by lazy {
        // otherRefresh is given a new flow set to false before the tracker receives the refresh
        // requests.
        val refresh = RefreshRequests().apply { otherRefresh = MutableStateFlow(false) }
        val tracker = LocationTracker(context, refresh)
        // DataRepository gets its own new SettingsApi, ReportingApi and LeaderboardApi instances,
        // separate from those in apis.
        val dataRepo = DataRepository(
            cacheRepo, context, coreApi, SettingsApi(prefs), ReportingApi(prefs), LeaderboardApi(prefs), profileApi, tracker,
        ).wired()
        RepositoryHolder(
            tracker, prefs, themeSettings, cacheRepo, dataRepo, authRepo, profileRepo, photoRepo, ContentStates(), groupsRepo, refresh,
        )
    }

    /**
     * apply returns the same repository, so the call chains straight after each constructor.
     */
    private fun <R : ApiRepo> R.wired() = apply {
        preferencesRepo = prefs
        apisContainer = apis
        settingsStorage = themeSettings
    }

    /** Registers an account through the auth repository and signs in with it. */
    suspend fun signUp(email: String, firstname: String = "Ann"): UserMeV2 {
        // The password "secret1" is the same one signIn sends, so the two helpers only work
        // together.
        val request = RegistrationRequest(firstname, 1, "Novak", 50.0, 14.0, "secret1", username = email)
        // The registration result is not checked; only the user returned by signIn comes back.
        authRepo.cachedFlow("register", CacheConfig.NoCache) { authRepo.authApi.getService().register(request) }.last()
        return signIn(email)
    }

    /** Signs in as SignInResponseHandler does: keeps the session, then rebuilds the clients. */
    suspend fun signIn(email: String): UserMeV2 {
        val login = authRepo.cachedFlow("login", CacheConfig.NoCache) {
            authRepo.authApi.getService().login(LoginRequest(email, "secret1"))
        }.last().value!!
        // The session must be saved before refreshAll; clients built earlier keep their old token
        // until then, as DataJobsTest shows.
        prefs.saveSession(login.user.id, login.token)
        apis.refreshAll()
        return login.user
    }

    override fun close() {
        // A server behind a given URL is left to its caller.
        server?.close()
    }
}
