package app.ar

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Loads the places near the user into the AR view (LambdaDispatcher kind 8 launches it). */
class PlacesLoadCoroutine(
    private val viewModel: ArViewModel,
    continuation: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadPlaces()
}
