/*
 * Callback object that passes a chosen prediction to SearchViewModel.searchForLocation, which
 * loads that place's details into locationResults.
 */
package app.map3

import cz.ixderen.arthur.data.model.response.PlaceAutocompleteResponse

class SearchForLocationReference(private val viewModel: SearchViewModel) : (PlaceAutocompleteResponse.Prediction) -> Unit {
    override fun invoke(prediction: PlaceAutocompleteResponse.Prediction) {
        viewModel.searchForLocation(prediction)
    }
}
