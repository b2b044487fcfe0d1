package app.follow

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.chart.PlaceContentLambda
import app.compose.runComposable
import cz.ixderen.arthur.data.model.local.DataError
import kotlinx.coroutines.CoroutineScope

/* The pieces of the follower lists (FollowUsersContent, its rows in app.chart.PlaceContentLambda) that their code names. */

/** The view model that a follower list hands its rows. */
typealias ContentBinding = FollowViewModel

/** Shows a row's follow error in the app's snackbar. */
@Suppress("UNCHECKED_CAST")
val FollowErrorHandler = ShowSnackBarErrorRef.showSnackBarErrorRef as suspend CoroutineScope.(DataError?) -> Unit

/**
 * Once a row's follow or unfollow has been answered, drops the signed-in user's cached follower
 * lists, which it changed; [position] is the row's list.
 */
class FollowLoadCoroutine(private val viewModel: FollowViewModel, private val position: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) {
        val myId = viewModel.repoContainer.preferencesRepo.prefs.getInt("PROFILE_ID", -1)
        viewModel.removeCacheEntry("followers_for_$myId")
        viewModel.removeCacheEntry("followings_for_$myId")
    }
}

/** A follower row ([PlaceContentLambda]) as a lazy list's item content: its scope and index. */
class FollowerRow(private val row: PlaceContentLambda) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = runComposable(composer, 0) { row(scope, index) }
}
