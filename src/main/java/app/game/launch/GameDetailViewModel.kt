package app.game.launch

import android.app.Application
import app.navigation.loadDefaultData
import app.repo.RepositoryHolder
import cz.ixderen.arthur.data.cache.CacheConfig
import app.support.BaseViewModel2

class GameDetailViewModel(application: Application, repoContainer: RepositoryHolder) : BaseViewModel2(application, repoContainer, "game") {

    val viewModelScope = loadDefaultData(this)

    fun loadGameDetail(gameId: Int) {
        val coreRepo = repoContainer.coreRepo
        // The key includes gameId, so each game's detail uses its own key.
        val source = coreRepo.cachedFlow("game_detail_$gameId", CacheConfig.NoCache) {
            coreRepo.getGameDetail(gameId)
        }
        bindSource(viewModelScope, source)
    }
}
