/*
 * Loads a survey by id: the fetch is wrapped in a lambda passed to the view model's submitRequest,
 * and LoadSurveyBlock handles the result.
 */
package app.survey

import app.cache.FetchSuspend
import cz.ixderen.argame.data.Data
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class LoadSurveyJob(val viewModel: SurveyViewModel, val surveyId: Int) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val request = FetchSuspend(viewModel, surveyId, 2)
        @Suppress("UNCHECKED_CAST")
        viewModel.submitRequest({ request.invoke() as Flow<Data<Any>> }, LoadSurveyBlock(viewModel))
    }

}
