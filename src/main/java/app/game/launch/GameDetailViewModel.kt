package app.game.launch

import android.app.Application
import app.repo.RepositoryHolder
import cz.ixderen.arthur.data.cache.CacheConfig
import app.ui2.CachedViewModel

class GameDetailViewModel(application: Application, repoContainer: RepositoryHolder) : CachedViewModel(application, repoContainer, "game") {

    val viewModelScope = emptyDataLiveData()

    fun loadGameDetail(gameId: Int) {
        val coreRepo = repoContainer.groupsRepo
        // The key includes gameId, so each game's detail uses its own key.
        val source = coreRepo.cachedFlow("game_detail_$gameId", CacheConfig.NoCache) {
            coreRepo.groupsApi.getService().getGameDetail(gameId)
        }
        viewModelScope.bindSource(source)
    }
}
