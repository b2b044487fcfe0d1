/*
 * Mirrors a place-autocomplete JSON reply that Gson builds into nested data classes: a status
 * string plus a list of predictions, each with a description, place id and reference, matched
 * character ranges, a main and secondary text split, and the terms it breaks into.
 */
package cz.ixderen.arthur.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * These properties are non-null in Kotlin, but Gson sets fields reflectively, so a key missing
 * from the JSON can still leave a null here.
 */
@Keep
data class PlaceAutocompleteResponse(
    @SerializedName("predictions")
    val predictions: List<Prediction>,
    @SerializedName("status")
    val status: String
) {
    @Keep
    data class Prediction(
        @SerializedName("description")
        val description: String,
        @SerializedName("matched_substrings")
        val matchedSubstrings: List<MatchedSubstring>,
        @SerializedName("place_id")
        val placeId: String,
        @SerializedName("reference")
        val reference: String,
        @SerializedName("structured_formatting")
        val structuredFormatting: StructuredFormatting,
        @SerializedName("terms")
        val terms: List<Term>,
        @SerializedName("types")
        val types: List<String>
    ) {
        /**
         * Offset and length mark a span of the description: offset 0 with length 3 covers
         * characters 0 to 2.
         */
        @Keep
        data class MatchedSubstring(
            @SerializedName("length")
            val length: Int,
            @SerializedName("offset")
            val offset: Int
        )

        @Keep
        data class StructuredFormatting(
            @SerializedName("main_text")
            val mainText: String,
            @SerializedName("main_text_matched_substrings")
            val mainTextMatchedSubstrings: List<MainTextMatchedSubstring>,
            @SerializedName("secondary_text")
            val secondaryText: String
        ) {
            /**
             * Same offset and length pair as MatchedSubstring, but counted within mainText.
             */
            @Keep
            data class MainTextMatchedSubstring(
                @SerializedName("length")
                val length: Int,
                @SerializedName("offset")
                val offset: Int
            )
        }

        @Keep
        data class Term(
            @SerializedName("offset")
            val offset: Int,
            @SerializedName("value")
            val value: String
        )
    }
}
