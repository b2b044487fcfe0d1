package app.home

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The home screen's refresh (ActionDispatcher's variant 16), run in [viewModel]'s scope: the
 * profiles it shows are loaded again, whatever their cache holds. [completion] stays null, as its
 * caller passes it.
 */
class HomeRefreshCoroutine(
    val viewModel: HomeViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.reloadProfiles()
}
