/*
 * Gson-mapped pair of a survey question id and its string value.
 */
package cz.ixderen.argame.data.model

import com.google.gson.annotations.SerializedName

data class SurveyAnswer(
    @SerializedName("survey_question_id") private var questionId: Int,
    @SerializedName("value") private var value: String,
)
