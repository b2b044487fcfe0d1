package app.repo

import app.cache.AuthRepo
import app.cache.DataRepository
import app.cache.GroupsRepository
import app.cache.PhotoUploadRepo
import app.cache.ProfileCacheRepository
import app.location.AuthPreferences
import app.location.ContentStates
import app.location.LocationTracker
import app.location.RefreshRequests
import app.location.ThemeSettings
import cz.ixderen.arthur.data.cache.CacheRepo

/**
 * Kontejnér pro všechny repozitáře aplikace.
 */
class RepositoryHolder(
    val locationRepo: LocationTracker,
    val preferencesRepo: AuthPreferences,
    val settingsStorage: ThemeSettings,
    val cacheRepo: CacheRepo,
    val coreRepo: DataRepository,
    val authRepo: AuthRepo,
    val profileRepo: ProfileCacheRepository,
    val creationRepo: PhotoUploadRepo,
    val selectionHolderRepo: ContentStates,
    val groupsRepo: GroupsRepository,
    val refreshRepo: RefreshRequests
) {
    /** The cache, under the names the creation screens use. */
    val cacheRepository: CacheRepo get() = cacheRepo
    val placeCache: CacheRepo get() = cacheRepo

    /** The location tracker, as the home tabs' refresh registration (RegisterListenerOnce) names it. */
    @JvmField val tracker: LocationTracker = locationRepo
}
