package app.cache

import kotlin.coroutines.Continuation
import retrofit2.Response

/**
 * The request behind a repository's cached list ([ApiRepo.cachedFlow]): [kind] 0 loads all
 * categories, 1 the first page of the profiles suggested to follow, as DataRepository's
 * getAllCategories and getProfilesToFollow do. [completion] stays null, as its callers pass it.
 */
class ApiRepoFetchLambda(
    val repository: ApiRepo,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend () -> Response<Any> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Response<Any> = (if (kind == 0) {
        repository.apisContainer.coreApi.service.fetchAllCategories()
    } else {
        repository.apisContainer.profileApi.service.getProfilesToFollow(1, 20)
    }) as Response<Any>
}
