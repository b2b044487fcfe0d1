/*
 * Builds the content of the predictions LazyColumn. It emits one SearchOptionItem per prediction,
 * which shows the prediction's description with the default icon. Each row's click is bound to its
 * own prediction through PredictionClickLambda.
 */
package app.map3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import cz.ixderen.arthur.data.model.response.PlaceAutocompleteResponse

class PredictionListLambda(private val predictions: List<PlaceAutocompleteResponse.Prediction>, private val onPredictionClick: SearchForLocationReference) : (LazyListScope) -> Unit {
    override fun invoke(source: LazyListScope) {
        source.items(predictions) { prediction ->
            SearchOptionItem(text = prediction.description, onClick = PredictionClickLambda(onPredictionClick, prediction))
        }
    }
}
