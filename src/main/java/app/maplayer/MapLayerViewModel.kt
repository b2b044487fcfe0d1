package app.maplayer

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.dispatch.request
import app.dispatch.ReferenceDispatcher
import app.game.ui.ActionDispatcher
import app.navigation.AppViewModel
import app.repo.RepositoryHolder
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.Settings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import network.UserApi

/**
 * The Menu tab's view model (route main/menu; FeatureFactory's 36, NavigationMenuViewModel): the
 * stored settings, the leaderboard, and the account's log out and deletion. Both account calls go
 * to the backend as bound references to UserApi (ReferenceDispatcher's kinds 6 and 7); once the
 * backend has answered, the session is dropped as a refused token drops it.
 */
class MapLayerViewModel(application: Application, repoContainer: RepositoryHolder) :
    AppViewModel(application, repoContainer) {

    val settings: StateFlow<Settings> = repoContainer.settingsStorage.firstLoader
        .map { it as Settings }
        .stateIn(viewModelScope, SharingStarted.Eagerly, Settings.default)

    val leaderboard: MutableStateFlow<Data<*>> = emptyDataLiveData()

    /** The last log out or deletion, empty until one is asked for. */
    val accountState: MutableStateFlow<Data<*>> = emptyDataLiveData()

    @Suppress("UNCHECKED_CAST")
    fun loadLeaderboard() {
        leaderboard.bindSource(ActionDispatcher(25, repoContainer.coreRepo)() as Flow<Data<*>>)
    }

    fun logout() = endSession("logout", 6)

    fun deleteAccount() = endSession("deleteAccount", 7)

    private fun endSession(name: String, kind: Int) {
        val repository = repoContainer.profileRepo
        val call = ReferenceDispatcher(
            1, repository.profileApi.getService(), UserApi::class.java, name,
            "$name(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, kind,
        )
        viewModelScope.launch {
            val result: Data<*> = repository.request(name, CacheConfig.NoCache, call).last()
            if (result.isSuccess()) repository.clearAll()
            accountState.value = result
        }
    }
}
