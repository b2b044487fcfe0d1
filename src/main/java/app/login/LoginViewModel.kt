package app.login

import android.app.Application
import network.BaseApi
import app.navigation.AppViewModel
import app.repo.RepositoryHolder
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.request.LoginRequest

class LoginViewModel(application: Application, repoContainer: RepositoryHolder, authApi: BaseApi<*>) : AppViewModel(application, repoContainer) {
    val authApi = authApi
    /**
     * Each result has its own cached flow, so every state is shown separately.
     */
    val loginResult = emptyDataLiveData()
    val resetResult = emptyDataLiveData()
    val registerResult = emptyDataLiveData()

    /** Signs in with [email] and [password]; the answer (user and token) arrives in loginResult. */
    fun login(email: String, password: String) {
        val repository = repoContainer.authRepo
        loginResult.bindSource(repository.cachedFlow("login", CacheConfig.NoCache) {
            repository.authApi.getService().login(LoginRequest(email, password))
        })
    }

    /** Asks for a password reset; the screen shows the reset-sent dialog on registerResult's success. */
    fun resetPassword(email: String) {
        val repository = repoContainer.authRepo
        registerResult.bindSource(repository.cachedFlow("password_reset", CacheConfig.NoCache) {
            repository.authApi.getService().refreshPage(email)
        })
    }

    /** Forgets the last login result, so an edited field can be submitted again. */
    fun invalidateLogin() {
        loginResult.value = Data.empty<Any>()
    }
}
