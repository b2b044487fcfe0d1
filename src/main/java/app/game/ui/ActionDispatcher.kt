package app.game.ui

import androidx.activity.OnBackPressedDispatcher
import androidx.navigation.NavHostController
import app.cache.ApiRepo
import app.navigation.popBackStackSafely
import cz.ixderen.argame.ui.content.map.GameMapActivity
import cz.ixderen.arthur.data.cache.CacheConfig

/**
 * Callback bound to [receiver]; [variant] selects the action. Some variants return a cached request flow.
 */
class ActionDispatcher(private val variant: Int, private val receiver: Any?) : () -> Any {

    /**
     * Each variant casts receiver to the type it needs; a mismatched receiver throws
     * ClassCastException.
     */
    override fun invoke(): Any {
        // Only variants 24 and 25 return a value, the cachedFlow result; all others
        // return Unit.
        when (variant) {
            0 -> (receiver as NavHostController).popBackStackSafely()
            1 -> (receiver as NavHostController).popBackStackSafely()
            2 -> (receiver as NavHostController).popBackStackSafely()
            3 -> (receiver as NavHostController).popBackStackSafely()
            6 -> (receiver as NavHostController).popBackStackSafely()
            7 -> (receiver as OnBackPressedDispatcher).onBackPressed()
            8 -> (receiver as OnBackPressedDispatcher).onBackPressed()
            9 -> (receiver as NavHostController).popBackStackSafely()
            10 -> (receiver as NavHostController).popBackStackSafely()
            13 -> (receiver as NavHostController).popBackStackSafely()
            15 -> (receiver as NavHostController).popBackStackSafely()
            17 -> (receiver as GameMapActivity).closeMap()
            18 -> (receiver as GameMapActivity).closeMap()
            19 -> (receiver as GameMapActivity).closeMap()
            21 -> (receiver as NavHostController).popBackStackSafely()
            22 -> (receiver as NavHostController).popBackStackSafely()
            23 -> (receiver as NavHostController).popBackStackSafely()
            24 -> {
                val repo = receiver as ApiRepo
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
        // Variants past 28 fall into else and navigate back.
        return Unit
    }
}
