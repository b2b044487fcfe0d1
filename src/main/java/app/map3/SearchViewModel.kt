/*
 * Holds the two data streams the search screen watches: searchResults for autocomplete predictions
 * and locationResults for the details of a picked place. Each method binds a new repository flow
 * as the source of one of these streams.
 */
package app.map3

import android.app.Application
import app.navigation.AppViewModel
import app.repo.RepositoryHolder
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.response.PlaceAutocompleteResponse

class SearchViewModel(application: Application, repoContainer: RepositoryHolder) : AppViewModel(application, repoContainer) {
    val searchResults = emptyDataLiveData()

    val locationResults = emptyDataLiveData()

    fun searchAddress(query: String) {
        searchResults.bindSource(repoContainer.coreRepo.autocomplete(query))
    }

    fun searchForLocation(prediction: PlaceAutocompleteResponse.Prediction) {
        val placesRepository = repoContainer.coreRepo
        // The key includes the place id, so every pick of the same place uses the same runtime
        // cache entry. placeDetails runs only when the cache calls this block.
        val details = placesRepository.cachedFlow("searching_adress_for_${prediction.placeId}", CacheConfig.Runtime) {
            placesRepository.placeDetails(prediction)
        }
        locationResults.bindSource(details)
    }
}
