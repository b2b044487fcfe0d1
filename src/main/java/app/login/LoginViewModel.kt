package app.login

import android.app.Application
import app.cache2.BaseConfig
import network.BaseApi
import app.navigation.AppViewModel
import app.repo.RepositoryHolder

class LoginViewModel(application: Application, repoContainer: RepositoryHolder, authApi: BaseApi) : AppViewModel(application, repoContainer) {
    val authApi = authApi
    /**
     * Each result has its own cached flow, so every state is shown separately.
     */
    val loginResult = cachedFlow<BaseConfig>()
    val resetResult = cachedFlow<BaseConfig>()
    val registerResult = cachedFlow<BaseConfig>()
}
