package app.home4

import app.home5.TypedPagingSource
import app.ui2.CachedViewModel
import cz.ixderen.arthur.data.cache.CacheConfig

// type 0 builds the places flow, 1 the places paging source, any other the posts paging source
class UserCacheProvider(
    private val owner: CachedViewModel,
    private val type: Int,
) : Function0<Any?> {

    override operator fun invoke(): Any? {
        when (type) {
            0 -> {
                val profileRepo = owner.repoContainer.profileRepo
                val index = owner.getSourceType()
                return profileRepo.cachedFlow("user_places_", CacheConfig.Runtime) {
                    profileRepo.profileApi.getService().getProfileHomePage(index, 1, 20)
                }
            }
            1 -> {
                // The cache key includes the index, e.g. index 7 gives "user_places__7_". The new
                // source is also stored in owner.categoryInfo.
                return PlacesPagingSource(
                    owner.repoContainer.cacheRepo,
                    owner.repoContainer.locationRepo,
                    "user_places_" + "_" + owner.getSourceType() + "_",
                    PageLoader(owner, 0),
                    owner.appContext,
                    listOf("place", "track"),
                ).also { info ->
                    owner.categoryInfo = info
                }
            }
            else -> {
                // Posts cache key, e.g. index 7 gives "user_posts__7_".
                val source = TypedPagingSource(
                    owner.repoContainer.cacheRepo,
                    owner.repoContainer.locationRepo,
                    "user_posts__" + owner.getSourceType() + "_",
                    PageLoader(owner, 1),
                    null,
                    owner.appContext,
                    "post",
                    5,
                )
                val profileRepo = owner.repoContainer.profileRepo
                // One-shot: the flag is cleared here, so only the first posts source built while
                // it is set gets setPage(null).
                if (profileRepo.isCacheEnabled) {
                    profileRepo.isCacheEnabled = false
                    source.setPage(null)
                }
                return source
            }
        }
    }
}
