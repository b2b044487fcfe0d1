package app.cache

import cz.ixderen.arthur.data.model.oldv2app.ObjectEventPagingV2Response
import kotlin.coroutines.Continuation
import retrofit2.Response

/**
 * The request behind the "already exists nearby" check ([DataRepository.cachedFlow]): [kind] 1 loads
 * the objects that stand near [lat], [lon]. [completion] stays null, as its caller passes it.
 */
class CoordinatesContinuation(
    val lat: Double,
    val lon: Double,
    val kind: Int,
    val repository: DataRepository,
    completion: Continuation<*>?,
) : suspend () -> Response<ObjectEventPagingV2Response> {
    override suspend fun invoke(): Response<ObjectEventPagingV2Response> = when (kind) {
        1 -> repository.coreApi.service.fetchObjectsNearby(lat, lon)
        else -> throw IllegalArgumentException("No request of kind $kind")
    }
}
