/*
 * Sends survey answers through the view model's submitRequest: the API request is wrapped in a
 * lambda, and the result goes to a ListConfigKeys built around the onDone dispatcher.
 */
package app.survey

import app.ui.compose.ApiRequestCoroutine
import app.ui.actions.ActionDispatcher
import cz.ixderen.argame.data.Data
import cz.ixderen.argame.data.model.request.SurveyAnswersRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class SubmitSurveyJob(val viewModel: SurveyViewModel, val answers: SurveyAnswersRequest, val onDone: ActionDispatcher) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val request = ApiRequestCoroutine(viewModel, answers, 18)
        @Suppress("UNCHECKED_CAST")
        viewModel.submitRequest({ request() as Flow<Data<Any>> }, ListConfigKeys(onDone))
    }

}
