/*
 * Maps a survey and its questions from JSON by Gson's serialized names, with every survey field
 * nullable and defaulted so absent keys are accepted; @Keep stops code shrinking from renaming the
 * classes that reflection-based parsing reads.
 */
package cz.ixderen.argame.data.model.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SurveyResponse(
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("source_type")
    val sourceType: String? = null,
    @SerializedName("survey_questions")
    val questions: List<Question>? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null
) {
    /**
     * Unlike the survey's own fields, a question's id is declared non-null; all its other fields
     * may be absent.
     */
    @Keep
    data class Question(
        @SerializedName("id")
        val id: Int,
        @SerializedName("created_at")
        val createdAt: String? = null,
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("is_deleted")
        val isDeleted: Boolean? = null,
        @SerializedName("question_type")
        @Type
        val questionType: String? = null,
        @SerializedName("survey_id")
        val surveyId: Int? = null,
        @SerializedName("updated_at")
        val updatedAt: String? = null
    ){
        /**
         * Runtime retention lets reflection see this marker on questionType; it declares no
         * values, and its companion object is empty.
         */
        @Retention(AnnotationRetention.RUNTIME)
        annotation class Type {
            companion object
        }
    }
}
