package app.game.ui

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.cache.ApiRepo
import app.cache.ApiRepoFetchLambda
import app.games.GamesViewModel
import app.home.HomeRefreshCoroutine
import app.home.HomeViewModel
import app.levels.LevelListViewModel
import app.navigation.navigateBack
import cz.ixderen.argame.ui.content.map.GameMapActivity
import cz.ixderen.arthur.data.cache.CacheConfig
import kotlinx.coroutines.launch

/**
 * Callback bound to [receiver]; [variant] selects the action. Some variants return a cached request flow.
 */
class ActionDispatcher(private val variant: Int, private val receiver: Any?) : () -> Any {

    /**
     * Each variant casts receiver to the type it needs; a mismatched receiver throws
     * ClassCastException.
     */
    override fun invoke(): Any {
        // Only variants 14, 20, 24 and 25 return a value, the cachedRequest result; all others
        // return Unit.
        when (variant) {
            0 -> navigateBack(receiver as NavController)
            1 -> navigateBack(receiver as NavController)
            2 -> navigateBack(receiver as NavController)
            3 -> navigateBack(receiver as NavController)
            4 -> (receiver as GamesViewModel).refresh()
            5 -> (receiver as GamesViewModel).refresh()
            6 -> navigateBack(receiver as NavController)
            7 -> (receiver as g.J_2).f()
            8 -> (receiver as g.J_2).f()
            9 -> navigateBack(receiver as NavController)
            10 -> navigateBack(receiver as NavController)
            11 -> (receiver as LevelListViewModel).setupUi()
            12 -> (receiver as LevelListViewModel).setupUi()
            13 -> navigateBack(receiver as NavController)
            14 -> {
                val repo = receiver as ApiRepo
                // Variant 20 uses the same ApiRepoFetchLambda with a final argument of 0 instead
                // of 1.
                return repo.cachedRequest("follow_users", CacheConfig.Runtime, ApiRepoFetchLambda(repo, null, 1))
            }
            15 -> navigateBack(receiver as NavController)
            16 -> {
                val viewModel = receiver as HomeViewModel
                // The refresh runs in viewModelScope, so it is cancelled when the view model is
                // cleared; this call returns without waiting and the Job is discarded.
                viewModel.viewModelScope.launch(block = HomeRefreshCoroutine(viewModel, null))
            }
            17 -> (receiver as GameMapActivity).closeMap()
            18 -> (receiver as GameMapActivity).closeMap()
            19 -> (receiver as GameMapActivity).closeMap()
            20 -> {
                val repo = receiver as ApiRepo
                return repo.cachedRequest("all_categories", CacheConfig.Runtime, ApiRepoFetchLambda(repo, null, 0))
            }
            21 -> navigateBack(receiver as NavController)
            22 -> navigateBack(receiver as NavController)
            23 -> navigateBack(receiver as NavController)
            24 -> {
                val repo = receiver as ApiRepo
                return repo.cachedRequest("leaderboard_coins", CacheConfig.Runtime, repo.apis.leaderboardApi()::getCoins)
            }
            25 -> {
                val repo = receiver as ApiRepo
                return repo.cachedRequest("leaderboard_list", CacheConfig.Runtime, repo.apis.leaderboardApi()::getLeaderboard)
            }
            26 -> navigateBack(receiver as NavController)
            27 -> navigateBack(receiver as NavController)
            28 -> navigateBack(receiver as NavController)
            else -> navigateBack(receiver as NavController)
        }
        // Variants past 28 fall into else and navigate back.
        return Unit
    }
}
