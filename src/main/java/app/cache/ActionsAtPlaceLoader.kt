package app.cache

import kotlin.coroutines.Continuation
import retrofit2.Response

/**
 * The request behind the place detail's cached "actions_at_place_<id>" flow: the events held at
 * the place [placeId], nearest to [latitude], [longitude] first (its first page of 20, as
 * PlaceDetailViewModel.onPlaceSelected asks). [completion] stays null, as its caller passes it.
 */
class ActionsAtPlaceLoader(
    val latitude: Double,
    val longitude: Double,
    val placeId: Int?,
    val repository: DataRepository,
    completion: Continuation<*>?,
) : suspend () -> Response<Any> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Response<Any> =
        repository.coreApi.service.getActionsNearby(latitude, longitude, 1, 20, null, null, null, null, placeId, null) as Response<Any>
}
