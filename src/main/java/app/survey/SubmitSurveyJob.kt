package app.survey

import app.ui.compose.ApiRequestCoroutine
import app.request.submitRequest
import app.ui.actions.ActionDispatcher
import cz.ixderen.argame.data.model.request.SurveyAnswersRequest
import kotlinx.coroutines.CoroutineScope

class SubmitSurveyJob(val viewModel: SurveyViewModel, val answers: SurveyAnswersRequest, val onDone: ActionDispatcher) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val request = ApiRequestCoroutine(viewModel, answers)
        // Answers go out through submitRequest; onDone is not called here but handed to
        // ListConfigKeys.
        viewModel.submitRequest(request, ListConfigKeys(onDone))
    }

}
