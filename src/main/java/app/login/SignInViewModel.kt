package app.login

import android.app.Application
import app.cache.LocationFetcher
import app.cache.LoginFlow
import app.cache.RegistrationStore
import app.navigation.AppViewModel
import app.repo.RepositoryHolder
import com.facebook.AccessToken
import com.facebook.Profile
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.response.LoginResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import network.UnauthenticatedApi
import retrofit2.Response
import java.io.File

/**
 * Provides ViewModel for the Sign In screen.
 * Proceeds with authentication data.
 *
 * @param application - The application class instance for the view model.
 * @param registrationStorage - An interface with local device information storage.
 * @param authApi - Authentication API used by the screen.
 */
class SignInViewModel(
    application: Application,
    repoContainer: RepositoryHolder,
    val registrationStorage: RegistrationStore,
    val authApi: UnauthenticatedApi,
) : AppViewModel(application, repoContainer) {

    /**
     * Each of these is a separate holder from loadDefaultData. The login callbacks bind their
     * results into locationState.
     */
    val loadingState = emptyDataLiveData()
    val errorState = MutableStateFlow<String?>(null)
    val avatarState = emptyDataLiveData()

    /** The avatar picked from the device, copied to avatar.jpeg in the cache (ReferenceDispatcher's kind 10). */
    val avatarFile = MutableStateFlow<File?>(null)

    val userState = emptyDataLiveData()

    /** The e-mail check in progress (app.profile.screen's checkEmail), which the next check ends. */
    var emailCheck: Job? = null

    val locationState = emptyDataLiveData()

    /**
     * Removes user avatar from a local storage.
     */
    suspend fun clearAvatar() {
        registrationStorage.run {
            withContext(dispatcher()) { clearCachedAvatar() }
        }
        // Removes the cached avatar file after clearing the storage copy. A missing file is
        // skipped without error.
        File(appContext.cacheDir, "avatar.jpeg").run {
            if (exists()) delete()
        }
        // The state is reset last, so observers see it empty only after both removals have been
        // attempted.
        avatarState.value = Data.empty<Any>()
    }

    /** The Google or Facebook sign-in's result: [locationState], which both bind. */
    val state get() = locationState

    /** Signs in with a Google account's [idToken] at the last known position, as GoogleLoginCallback does. */
    fun signInWithGoogle(idToken: String?) {
        val authRepo = repoContainer.authRepo
        val latitude = locationDataFlow.value.latitude
        val longitude = locationDataFlow.value.longitude
        locationState.bindSource(authRepo.cachedFlow("login_google", CacheConfig.NoCache) {
            LoginFlow(
                authRepo,
                idToken.orEmpty(),
                if (latitude == Double.MIN_VALUE) null else latitude,
                if (longitude == Double.MIN_VALUE) null else longitude
            ).login()
        })
    }

    /**
     * Signs in with Facebook, as FacebookLoginListener does: the user id of the login's [token]
     * (the SDK's current one) and the name of the current profile.
     */
    fun signInWithFacebook(token: String) {
        val profile = Profile.getCurrentProfile()
        val userId = AccessToken.getCurrentAccessToken()?.takeIf { it.token == token }?.userId ?: profile?.id.orEmpty()
        val authRepo = repoContainer.authRepo
        locationState.bindSource(authRepo.cachedFlow("login_facebook", CacheConfig.NoCache) {
            LocationFetcher(authRepo, userId, "${profile?.firstName} ${profile?.lastName}").fetch() as Response<LoginResponse>
        })
    }
}
