package app.cache

import kotlin.coroutines.Continuation
import retrofit2.Response

/**
 * The request behind a detail's cached flow ([DataRepository.cachedFlow]): [kind] 0 loads the event
 * with [id], 3 the place with [id], 4 the post with [id]. [completion] stays null, as its callers pass it.
 */
class RequestContinuation(
    val repository: DataRepository,
    val id: Int,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend () -> Response<Any> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Response<Any> = when (kind) {
        0 -> repository.coreApi.service.fetchAction(id)
        3 -> repository.coreApi.service.fetchPlace(id)
        4 -> repository.coreApi.service.fetchPost(id)
        else -> throw IllegalArgumentException("No request of kind $kind")
    } as Response<Any>
}
