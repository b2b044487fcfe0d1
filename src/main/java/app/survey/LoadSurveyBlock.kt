package app.survey

import cz.ixderen.argame.data.Data
import cz.ixderen.argame.data.model.response.SurveyResponse

/** Shows the survey that LoadSurveyJob fetched: a successful reply becomes the screen's state. */
class LoadSurveyBlock(private val viewModel: SurveyViewModel) : suspend (Data<Any>) -> Unit {

    override suspend fun invoke(result: Data<Any>) {
        if (result is Data.Success) {
            (result.data as SurveyResponse?)?.let { viewModel.uiState.value = SurveyState(it) }
        }
    }
}
