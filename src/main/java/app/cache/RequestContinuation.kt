package app.cache

import cz.ixderen.arthur.data.model.request.HideAnnouncementRequest
import kotlin.coroutines.Continuation
import retrofit2.Response

/**
 * The request behind a detail's cached flow ([DataRepository.cachedFlow]): [kind] 0 loads the event
 * with [id], 3 the place with [id], 4 the post with [id], 6 the track with [id] (its route with it),
 * 7 hides the announcement [id] for this device (its stored FIREBASE_TOKEN), 8 removes the object
 * [id]. [completion] stays null, as its callers pass it.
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
        6 -> repository.coreApi.service.fetchTrack(id)
        7 -> repository.coreApi.service.hideAnnouncement(
            id, HideAnnouncementRequest(repository.preferencesRepo.prefs.getString("FIREBASE_TOKEN", null))
        )
        8 -> repository.coreApi.service.removeObject(id)
        else -> throw IllegalArgumentException("No request of kind $kind")
    } as Response<Any>
}
