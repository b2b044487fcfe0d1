package app.game.launch

import android.app.Application
import app.repo.RepositoryHolder
import cz.ixderen.argame.data.GameFilesHelper
import cz.ixderen.argame.data.LocalGameDataRepo
import cz.ixderen.arthur.data.model.local.Data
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

    /** The result of the last stop of the game on this device (toggleStop). */
    val stopState = emptyDataLiveData()

    /**
     * The screen's stop: ends the user's game of [gameId] on this device, dropping its files and
     * progress (as a fresh launch does), so that the next launch starts it from the beginning.
     */
    fun toggleStop(gameId: Int) {
        stopState.value = Data.loading
        LocalGameDataRepo(appContext).clear()
        GameFilesHelper(appContext).clearGame(gameId.toString())
        stopState.value = Data(gameId)
    }

    /** Drops the game's stored detail, so that the next load fetches it again. */
    fun clearCache(gameId: Int) = removeCacheEntry("game_detail_$gameId")

    /** The screen's refresh: the game's detail loaded again. */
    fun refreshState(gameId: Int) = loadGameDetail(gameId)
}
