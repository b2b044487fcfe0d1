/*
 * Gson request body wrapping one survey event. The event carries its ids, a finish time as a
 * string, and per-question answers, each with an optional text response and an optional numeric
 * value.
 */
package cz.ixderen.argame.data.model.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SurveyAnswersRequest(
    @SerializedName("survey_event") val surveyEvent: SurveyEvent
) {
    @Keep
    data class SurveyEvent(
        @SerializedName("event_id") val eventId: Int,
        @SerializedName("game_finished_at") val gameFinishedAt: String,
        @SerializedName("responses") val answers: List<Answer>,
        @SerializedName("survey_id") val surveyId: Int,
    ) {
        @Keep
        data class Answer(
            @SerializedName("response") val response: String?,
            @SerializedName("survey_question_id") val surveyQuestionId: Int,
            @SerializedName("value") val value: Int?
        )
    }
}
