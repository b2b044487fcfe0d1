package app.cache

import kotlin.coroutines.Continuation
import retrofit2.Response

/**
 * The like request behind a post's or announcement's cached flow: [kind] 0 likes the object [id],
 * 1 dislikes it (FetchSuspend's cases 0 and 1). [completion] stays null, as its callers pass it.
 */
class LikeRequestContinuation(
    val repository: PhotoUploadRepo,
    val id: Int,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend () -> Response<Unit> {
    override suspend fun invoke(): Response<Unit> =
        if (kind == 0) repository.coreApi.getService().getItem(id) else repository.coreApi.getService().getItemDetail(id)
}
