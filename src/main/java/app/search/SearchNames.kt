package app.search

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.runComposable
import app.map3.PredictionClickLambda
import app.map3.SearchForLocationReference
import app.map3.SearchOptionItem
import cz.ixderen.arthur.data.model.response.PlaceAutocompleteResponse

// Maps the compiled build's made-up names of the location search's prediction rows onto the
// classes that hold them (app.map3's search screen).

/** A prediction's row (app.map3.SearchOptionItem) in the compiled call's form; set bits 1 and 4 of [defaults] keep the default modifier and icon. */
fun PlaceSuggestionItem(modifier: Modifier?, text: String, icon: Int, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
    runComposable(composer, 0) {
        if (defaults and 4 != 0) SearchOptionItem(modifier ?: Modifier, text, onClick = onClick)
        else SearchOptionItem(modifier ?: Modifier, text, icon, onClick)
    }

/** A prediction's click: hands it to the search's view model to load its place (PredictionClickLambda). */
fun PredictionClickAction(viewModel: app.map3.SearchViewModel, prediction: PlaceAutocompleteResponse.Prediction): () -> Unit =
    PredictionClickLambda(SearchForLocationReference(viewModel), prediction)
