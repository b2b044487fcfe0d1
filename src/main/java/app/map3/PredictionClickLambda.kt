/*
 * Click action for one prediction row: it hands its bound prediction to the search-for-location
 * callback.
 */
package app.map3

import cz.ixderen.arthur.data.model.response.PlaceAutocompleteResponse

class PredictionClickLambda(private val onClick: SearchForLocationReference, private val prediction: PlaceAutocompleteResponse.Prediction) : () -> Unit {
    override fun invoke() {
        onClick.invoke(prediction)
    }
}
