/*
 * Maps an integer variant to one action on an untyped receiver, so one callback class can stand in
 * for many no-argument callbacks. invoke casts receiver to the type that variant expects, then
 * pops navigation, triggers back handling, refreshes a view model, closes the map screen, or
 * builds a cached request flow from an ApiRepo. Variant and receiver must be paired when the
 * object is built: a receiver of the wrong type, or null, makes the cast fail only when invoke
 * runs. Any variant above 28 or below 0 falls through to a back-stack pop.
 */
package app.game.ui

import androidx.activity.OnBackPressedDispatcher
import androidx.navigation.NavHostController
import androidx.lifecycle.viewModelScope
import app.cache.ApiRepo
import app.cache.ApiRepoFetchLambda
import app.games.GamesViewModel
import app.home.HomeRefreshCoroutine
import app.home.HomeViewModel
import app.levels.LevelListViewModel
import app.navigation.popBackStackSafely
import cz.ixderen.argame.ui.content.map.GameMapActivity
import cz.ixderen.arthur.data.cache.CacheConfig
import kotlinx.coroutines.launch

/**
 * Callback bound to [receiver]; [variant] selects the action. Some variants return a cached request flow.
 */
class ActionDispatcher(private val variant: Int, private val receiver: Any?) : () -> Any {

    override fun invoke(): Any {
        // Only variants 14, 20, 24 and 25 return a value, the cachedFlow result; all others
        // return Unit.
        when (variant) {
            // Many variants (0 to 3, 6, 9, 10, 13, 15, 21 to 23, 26 to 28 and every unlisted
            // value) run this same pop and behave identically.
            0 -> (receiver as NavHostController).popBackStackSafely()
            1 -> (receiver as NavHostController).popBackStackSafely()
            2 -> (receiver as NavHostController).popBackStackSafely()
            3 -> (receiver as NavHostController).popBackStackSafely()
            // Variants 4 and 5 are the same refresh call with the same arguments.
            4 -> (receiver as GamesViewModel).refresh(null, true)
            5 -> (receiver as GamesViewModel).refresh(null, true)
            6 -> (receiver as NavHostController).popBackStackSafely()
            // Variants 7 and 8 go through the back dispatcher, so registered back callbacks get
            // the event instead of the nav stack being popped directly.
            7 -> (receiver as OnBackPressedDispatcher).onBackPressed()
            8 -> (receiver as OnBackPressedDispatcher).onBackPressed()
            9 -> (receiver as NavHostController).popBackStackSafely()
            10 -> (receiver as NavHostController).popBackStackSafely()
            11 -> (receiver as LevelListViewModel).setupUi()
            12 -> (receiver as LevelListViewModel).setupUi()
            13 -> (receiver as NavHostController).popBackStackSafely()
            14 -> {
                val repo = receiver as ApiRepo
                // The string is the cache key and the last argument the fetch; this fetch differs
                // from variant 20's only in its third argument, 1 instead of 0.
                return repo.cachedFlow("follow_users", CacheConfig.Runtime, ApiRepoFetchLambda(repo, null, 1))
            }
            15 -> (receiver as NavHostController).popBackStackSafely()
            16 -> {
                val viewModel = receiver as HomeViewModel
                // The refresh is launched in viewModelScope, so it is cancelled when the view
                // model is cleared, and invoke returns Unit before it finishes.
                viewModel.viewModelScope.launch(block = HomeRefreshCoroutine(viewModel, null))
            }
            // Variants 17, 18 and 19 all close the map the same way.
            17 -> (receiver as GameMapActivity).closeMap()
            18 -> (receiver as GameMapActivity).closeMap()
            19 -> (receiver as GameMapActivity).closeMap()
            20 -> {
                val repo = receiver as ApiRepo
                return repo.cachedFlow("all_categories", CacheConfig.Runtime, ApiRepoFetchLambda(repo, null, 0))
            }
            21 -> (receiver as NavHostController).popBackStackSafely()
            22 -> (receiver as NavHostController).popBackStackSafely()
            23 -> (receiver as NavHostController).popBackStackSafely()
            24 -> {
                val repo = receiver as ApiRepo
                // The fetch is a bound reference to getCoins on a service obtained when invoke
                // runs, not when the dispatcher is built.
                return repo.cachedFlow("leaderboard_coins", CacheConfig.Runtime, repo.apisContainer.leaderboardApi.getService()::getCoins)
            }
            25 -> {
                val repo = receiver as ApiRepo
                return repo.cachedFlow("leaderboard_list", CacheConfig.Runtime, repo.apisContainer.leaderboardApi.getService()::getLeaderboard)
            }
            26 -> (receiver as NavHostController).popBackStackSafely()
            27 -> (receiver as NavHostController).popBackStackSafely()
            28 -> (receiver as NavHostController).popBackStackSafely()
            else -> (receiver as NavHostController).popBackStackSafely()
        }
        // Reached by every variant except the four returning flows.
        return Unit
    }
}
