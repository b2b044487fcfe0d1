/*
 * Base Android view model that holds session-wide profile state and wraps repository calls for
 * screens. The profile and follow-request flows are built once at construction by cachedFlow. Each
 * one starts from the cache entry for its key. Live updates reach it only through bindSource,
 * which starts a collector in viewModelScope. Other methods write draft, location and
 * list-location state held by repoContainer, manage per-type image cache folders, and store home
 * filters in DataStore. resetSession tears all of this down and needs apisContainer to be assigned
 * before its coroutine runs.
 */
package app.navigation

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.location.DraftData
import app.location.ListLocationState
import app.location.ThemeSettings
import app.repo.ApiContainer
import app.repo.RepositoryHolder
import cz.ixderen.argame.data.GameFilesHelper
import cz.ixderen.argame.data.LocalGameDataRepo
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.HomeFilters
import cz.ixderen.arthur.data.model.local.Location
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

open abstract class AppViewModel(application: Application, val repoContainer: RepositoryHolder) :
    AndroidViewModel(application) {

    lateinit var apisContainer: ApiContainer

    val myProfileDetail: MutableStateFlow<Data<*>> =
            cachedFlow(
                    "my_profile_v2_detail",
                    repoContainer.profileRepo::observeMyProfileV2,
                    true
            )

    val myProfile: MutableStateFlow<Data<*>> =
            cachedFlow(
                    "my_profile",
                    {
                        // The profile id comes from the PROFILE_ID preference and falls back to -1
                        // when it is unset.
                        repoContainer.profileRepo.observeProfile(
                                repoContainer.preferencesRepo.prefs.getInt(
                                        "PROFILE_ID",
                                        -1
                                ).takeUnless { it == -1 } ?: -1
                        )
                    },
                    true
            )
    val followRequests: MutableStateFlow<Data<*>> =
            cachedFlow("follow_requests", repoContainer.profileRepo::observeFollowRequests, true)


    val locationDataFlow get() = repoContainer.locationRepo.globalLocation

    val locationFlow get() = repoContainer.locationRepo.arLocationAlias

    val sessionFlow get() = repoContainer.preferencesRepo.loggedIn

    protected fun cachedFlow(
        key: String,
        generator: () -> Flow<Data<*>>,
        needAuth: Boolean
    ): MutableStateFlow<Data<*>> {
        // A missing cache entry becomes Data.empty, so the flow always starts with a non-null
        // value.
        var cache: Data<*> = repoContainer.cacheRepo.getData<Any>(key) ?: Data.empty<Any>()
        // When auth is needed and the session is not logged in, the flow holds only the cached
        // value and no source is bound; reloadProfiles can bind one later.
        return if (!needAuth || sessionFlow.value == true)
            MutableStateFlow(cache).also {
                // A cached success is served as it is and nothing is collected, so the flow stays
                // fixed until bindSource is called on it again.
                if (cache.isSuccess().not()) {
                    it.bindSource(generator())
                }
            }
        else
            MutableStateFlow(cache)




    }

    val appContext: Context get() = this.getApplication<Application>().applicationContext
    /**
     * Returns a "<type>_creation" folder under the app cache dir, for example "place" gives
     * cacheDir/place_creation, creating it if needed.
     */
    fun getTypeCacheDir(type: String): File {
        val dir = File(appContext.getCacheDir(), type+ "_creation")
        if (!dir.exists())
            dir.mkdir()
        return dir
    }

    /**
     * Binds fresh sources whatever the session state. Collectors started earlier are not
     * cancelled, so more than one may write into the same flow.
     */
    fun reloadProfiles() {
        myProfileDetail.bindSource(
                repoContainer.profileRepo.observeMyProfileV2()
        )
        myProfile.bindSource(
                repoContainer.profileRepo.observeProfile(repoContainer.preferencesRepo.prefs.getInt(
                        "PROFILE_ID",
                        -1
                ).takeUnless { it == -1 } ?: -1)
        )

    }

    /**
     * Zero-length files are skipped. A null listFiles result (folder unreadable) yields an empty
     * list, which is still sent to updateImages.
     */
    fun publishCacheFiles(type: String) {
        val f = getTypeCacheDir(type)
        val list = mutableListOf<File>().apply {
            f.listFiles()?.forEach {
                if(it.length()>0)
                add(it)
            }
        }
        repoContainer.selectionHolderRepo.updateImages(type, list)
    }

    fun forceLocationRefresh() {
        viewModelScope.launch {
            Log.d("DebugLog", "hard location refresh forced")
            repoContainer.locationRepo.fetchLocation(false)
        }
    }

    /**
     * The cast throws ClassCastException if the state for this type holds anything other than
     * DraftData. copy replaces only the location.
     */
    fun updateTypedLocation(type: String, location: Location) {
        val observable = repoContainer.selectionHolderRepo.getState(type)
        observable.value = ((observable.value as DraftData).copy(location = location))
    }

    fun updateTypedText(type: String, text: String?) {
        val observable = repoContainer.selectionHolderRepo.getState(type)
        observable.value = ((observable.value as DraftData).copy(locationAddress = text))
    }

    /**
     * A location marked isFromUser also sets otherRefresh to false; the !! throws if otherRefresh
     * is null.
     */
    fun updateLocation(location: Location, name: String?, set: Boolean) {
        repoContainer.selectionHolderRepo.listLocationState.value =
                ListLocationState(location = location, locationName = name, isMyLocation = set)
        repoContainer.locationRepo.listLocation.value = location

        if (location.isFromUser)
            repoContainer.refreshRepo.otherRefresh!!.value = false
    }

    /**
     * The URL goes to persistentPrefs, which resetSession does not clear, so it outlives the reset
     * that follows.
     */
    fun setApiUrl(url: String?) {
        repoContainer.preferencesRepo.persistentPrefs.edit().putString("API_URL", url).apply()
        resetSession()
    }

    fun removeCacheEntry(key: String) {
        repoContainer.cacheRepo.removeData(key)
    }

    /**
     * Game files are cleared twice: first in the helper's starting folder, then again after
     * switching gamesFolderName to "group_games_ar". The coroutine part runs later and reads
     * lateinit apisContainer, which throws if it was never assigned.
     */
    fun resetSession() {
        val context = appContext
        val f = GameFilesHelper(context)
        LocalGameDataRepo(context).clear()
        f.clearAllGames()
        f.gamesFolderName = "group_games_ar"
        f.clearAllGames()

        viewModelScope.launch {
            repoContainer.settingsStorage.resetSettings()
            repoContainer.preferencesRepo.prefs.edit().clear().apply()
            repoContainer.preferencesRepo.loggedIn.value = false
            repoContainer.cacheRepo.dataCache.clear()
            apisContainer.refreshAll()
        }
        // These resets happen at once, before the launched cleanup has run. Collectors still bound
        // to these flows can overwrite them afterwards.
        myProfileDetail.value = Data.empty<Any>()
        myProfile.value = Data.empty<Any>()
        followRequests.value = Data.empty<Any>()
    }

    /**
     * Copies every emission of source into this flow until the source completes or viewModelScope
     * is cancelled.
     */
    fun <T> MutableStateFlow<T>.bindSource(
        source: Flow<T>
    ) {
        viewModelScope.launch {
            source

                    .collect { result ->
                        this@bindSource.value = result

                    }

        }
    }

    /**
     * Collects the whole flow and returns the last value, or null if nothing was emitted. It
     * suspends until the flow completes.
     */
    suspend fun <T> Flow<T>.collectFirst(): T? {
        val result = Ref.ObjectRef<T?>()
        this.collect { value ->
            result.element = value
        }
        return result.element

    }

    /**
     * For example, id 42 removes the cache key "object_42".
     */
    fun clearObjectCache(id: Int) {
        removeCacheEntry("object_$id")
    }

    fun clearUserPlaces() {
        // filter builds a separate list first, so removing entries does not change the key set
        // while it is being walked.
        repoContainer.cacheRepo.dataCache.keys.filter {
            it.startsWith("user_places_")
        }.forEach {
            repoContainer.cacheRepo.dataCache.remove(it)
        }

    }

    companion object {
        /**
         * Each call makes a new flow holding Data.empty, shared with nothing.
         */
        fun AppViewModel.emptyDataLiveData(): MutableStateFlow<Data<*>> = MutableStateFlow(Data.empty<Any>())
    }

    suspend fun applyHomeFilters(filters: HomeFilters) {
        // Only non-null filter fields are written; a null field leaves the stored setting as it
        // was.
        repoContainer.settingsStorage.getSettings().edit { settings ->
            filters.placeRadius?.let { settings[ThemeSettings.homeFilterRadiusKey] = it }
            filters.actionFilter?.let { settings[ThemeSettings.homeFilterActionsKey] = it }
            filters.trackDifficultly?.let { settings[ThemeSettings.homeFilterTrackDifficultyKey] = it }
            filters.placesCategoryId?.let { settings[ThemeSettings.homeFiltersPlacesCategoryIdKey] = it }
            filters.actionsCategoryId?.let { settings[ThemeSettings.homeFiltersActionsCategoryIdKey] = it }
            filters.tracksCategoryId?.let { settings[ThemeSettings.homeFiltersTracksCategoryIdKey] = it }
        }
    }

    fun followStatusFlow(
        followStatus: String,
        visitedUserId: Int,
        hash: String
    ): Flow<Data<*>> {
        // Only the exact status "no" leads to a follow request. Any other status unfollows through
        // an uncached flow keyed "stop_follow_<id>".
        return if (followStatus.equals("no"))
            repoContainer.profileRepo.observeFollowUser(
                    visitedUserId
            )
        else
            repoContainer.profileRepo.cachedFlow("stop_follow_" + visitedUserId, CacheConfig.NoCache) {
                repoContainer.profileRepo.profileApi.getService().unfollowUser(
                        visitedUserId
                )
            }

    }

    fun observeVisiting(id: Int, place: Boolean): Flow<Data<*>> {
        return if (place) {
            // The place branch uses one key, "visiting_place", for every id, while the object
            // branch puts the id into its key.
            repoContainer.coreRepo.cachedFlow("visiting_place", CacheConfig.NoCache) {
                repoContainer.coreRepo.observeVisiting(
                        id,
                        true
                )
            }
        } else
            repoContainer.coreRepo.cachedFlow("visiting_object_" + id, CacheConfig.NoCache) {
                repoContainer.coreRepo.observeVisiting(
                        id,
                        false
                )
            }
    }
}
