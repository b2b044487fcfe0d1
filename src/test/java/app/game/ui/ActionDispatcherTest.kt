/*
 * Signs up two accounts, then fetches leaderboard data by invoking ActionDispatcher with variants
 * 24 and 25 over AppData's auth repository.
 */
package app.game.ui

import app.cache.AppData
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.response.LeaderboardCoinsResponse
import cz.ixderen.arthur.data.model.response.LeaderboardResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** M19: the leaderboard's two lists, fetched through the dispatcher's variants 24 and 25. */
@RunWith(RobolectricTestRunner::class)
class ActionDispatcherTest {
    /**
     * Invokes the dispatcher, casts its result to a flow of Data, takes the last state and unwraps
     * its value; a null value or a wrong type throws and fails the test.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fetch(variant: Int, data: AppData): T =
        runBlocking { (ActionDispatcher(variant, data.authRepo)() as Flow<Data<T?>>).last() }.value!!

    @Test
    fun theLeaderboardListsThePlayersByScore() = AppData().use { data ->
        runBlocking { data.signUp("ann@example.com", "Ann"); data.signUp("bob@example.com", "Bob") }

        val coins: LeaderboardCoinsResponse = fetch(24, data)
        // The coins list names Ann first and Bob second.
        assertEquals(listOf("ann@example.com", "bob@example.com"), coins.users.map { it.username })
        val board: LeaderboardResponse = fetch(25, data)
        // The current user's own entry is in second place.
        assertEquals(2, board.me!!.scorePosition)
    }
}
