/*
 * Declares the Retrofit survey endpoints and hands their interface type to BaseClient through
 * serviceClass, passing the repo to its constructor.
 */
package cz.ixderen.argame.data.api

import cz.ixderen.argame.data.LocalGameDataRepo
import cz.ixderen.argame.data.model.request.SurveyAnswersRequest
import cz.ixderen.argame.data.model.response.SurveyResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

class SurveyApi(
    repo: LocalGameDataRepo
) : BaseClient<SurveyApi.Endpoints>(repo) {

    interface Endpoints {
        /**
         * The id argument fills {id}; because the result is wrapped in Response, non-2xx statuses
         * are returned to the caller rather than thrown.
         */
        @GET("v3/surveys/{id}")
        suspend fun getSurvey(@Path("id") id: Int): Response<SurveyResponse>

        /**
         * Response<Unit> carries only the status, not a parsed body.
         */
        @POST("v3/survey_events")
        suspend fun postSurveyEvents(@Body request: SurveyAnswersRequest): Response<Unit>
    }

    override fun serviceClass() = Endpoints::class
}
