package app.game.ui

import androidx.lifecycle.viewModelScope
import app.cache.ApiRepo
import app.cache.ApiRepoFetchLambda
import app.games.GamesViewModel
import app.home.HomeRefreshCoroutine
import app.home.HomeViewModel
import app.levels.LevelListViewModel
import cz.ixderen.arthur.data.cache.CacheConfig
import kotlinx.coroutines.launch

/**
 * The variants of ActionDispatcher that wait for other parts of the main app, left out of the
 * build (see README): 4 and 5 refresh the games list (GamesViewModel, app.games, missing), 11 and
 * 12 set up the level list (LevelListViewModel, app.levels, missing), 14 and 20 fetch the
 * profiles to follow and all categories (ApiRepoFetchLambda, app.cache, missing), 16 refreshes
 * the home screen (HomeRefreshCoroutine, app.home, missing).
 */
class ActionDispatcherWaiting(private val variant: Int, private val receiver: Any?) : () -> Any {

    override fun invoke(): Any {
        when (variant) {
            4 -> (receiver as GamesViewModel).refresh()
            5 -> (receiver as GamesViewModel).refresh()
            11 -> (receiver as LevelListViewModel).setupUi()
            12 -> (receiver as LevelListViewModel).setupUi()
            14 -> {
                val repo = receiver as ApiRepo
                // Variant 20 uses the same ApiRepoFetchLambda with a final argument of 0 instead
                // of 1.
                return repo.cachedFlow("follow_users", CacheConfig.Runtime, ApiRepoFetchLambda(repo, null, 1))
            }
            16 -> {
                val viewModel = receiver as HomeViewModel
                // The refresh runs in viewModelScope, so it is cancelled when the view model is
                // cleared; this call returns without waiting and the Job is discarded.
                viewModel.viewModelScope.launch(block = HomeRefreshCoroutine(viewModel, null))
            }
            20 -> {
                val repo = receiver as ApiRepo
                return repo.cachedFlow("all_categories", CacheConfig.Runtime, ApiRepoFetchLambda(repo, null, 0))
            }
        }
        return Unit
    }
}
