package app.login

import android.app.Application
import app.cache.RegistrationStore
import app.navigation.AppViewModel
import app.repo.RepositoryHolder
import cz.ixderen.arthur.data.model.local.Data
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import network.UnauthenticatedApi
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

    val userState = emptyDataLiveData()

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
}
