package app.cache

import android.content.Context
import app.location.LocationTracker
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.cache.CacheRepo
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.DataError
import cz.ixderen.arthur.data.model.response.PlaceAutocompleteResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import network.CoreApi
import network.LeaderboardApi
import network.ProfileApi
import network.ReportingApi
import network.SettingsApi

class DataRepository(
    repo: CacheRepo,
    context: Context,
    val coreApi: CoreApi,
    val placesApi: SettingsApi,
    val reportingApi: ReportingApi,
    val leaderboardApi: LeaderboardApi,
    val profileApi: ProfileApi,
    val locationRepo: LocationTracker,
) : ApiRepo(repo, context) {

    fun getCategory(type: String) =
        cachedFlow("category_$type",CacheConfig.Runtime) {
            // The logged-in flag is read once, when the fetch runs.
            coreApi.service.fetchCategory(type, preferencesRepo.loggedIn.value)
        }

    fun getAltitude(latitude: Double, longitude: Double): Flow<Any> {
        // Double.MIN_VALUE is the smallest positive double and marks a missing position, so a real
        // 0.0 coordinate still reaches the API.
        if(latitude != Double.MIN_VALUE && longitude != Double.MIN_VALUE) {
            return cachedFlow(
                "altitude",CacheConfig.Runtime
            ) {
                // Coordinates go as one "lat, lon" string, e.g. 50.1 and 14.4 become "50.1, 14.4".
                coreApi.service.fetchAltitude(
                    "$latitude, $longitude"
                )
            }
        }
        // No usable position: emit a single error result instead of calling the API
        return flowOf(
            Data<Any>(
                null,
                DataError(
                    context.getString(R.string.data_location_error),
                    context.getString(R.string.data_location_error_sensors))
            )
        )
    }

    /** The categories of every kind; the map filters its clusters by them. */
    fun getAllCategories() = cachedFlow("all_categories", CacheConfig.Runtime) { coreApi.service.fetchAllCategories() }

    /** The Google Maps web API's completions of a typed address; each text is cached on its own. */
    fun autocomplete(query: String) =
        cachedFlow("autocomplete_$query", CacheConfig.Runtime) { placesApi.service.autocomplete(query) }

    /** The position and full address of an address picked from [autocomplete]'s predictions. */
    suspend fun placeDetails(prediction: PlaceAutocompleteResponse.Prediction) = placesApi.service.placeDetails(prediction.placeId)

    /**
     * Each id gets its own key under the NoCache policy.
     */
    fun getObject(id:Int) =
        cachedFlow(
            "object_$id",
            CacheConfig.NoCache,) {
            coreApi.service.fetchObject(id,true)
        }

    /** An item's detail with its photos (getObject), which the photos screen loads. */
    fun loadImage(id: Int) = getObject(id)

    /** The profiles suggested to follow, kept under "follow_users", where the feed's pages read them. */
    fun getProfilesToFollow() =
        cachedFlow("follow_users", CacheConfig.Runtime) { profileApi.service.getProfilesToFollow(1, 20) }

    /** Records a visit of the place, or of another object (AppViewModel.observeVisiting). */
    suspend fun observeVisiting(id: Int, place: Boolean) = coreApi.service.visit(id, place)
}
