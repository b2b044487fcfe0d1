package app.survey

import app.cache.FetchSuspend
import app.request.submitRequest
import kotlinx.coroutines.CoroutineScope

class LoadSurveyJob(val viewModel: SurveyViewModel, val surveyId: Int) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val request = FetchSuspend(viewModel, surveyId)
        // Passes the fetch for surveyId to submitRequest, with LoadSurveyBlock for the same view
        // model.
        viewModel.submitRequest(request, LoadSurveyBlock(viewModel))
    }

}
