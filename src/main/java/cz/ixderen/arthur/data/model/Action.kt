/*
 * Holds one event record read from JSON, with the raw date strings turned into Joda DateTime
 * values when they are read. start, dateFrom and dateTo each parse their text while their flag is
 * false. getDatesTextFormatted combines them into one display string and picks the layout by which
 * strings are present.
 */
package cz.ixderen.arthur.data.model

import android.content.Context
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.ixderen.arthur.R
import org.joda.time.DateTime

@Keep
data class Action(
        @SerializedName("datum_od")
        private val dateFromText: String?,
        @SerializedName("datum_do")
        private val dateToText: String?,
        @SerializedName("display_distance")
        val displayDistance: String,
        @SerializedName("id")
        val id: Int,
        @SerializedName("image_url")
        val imageUrl: String?,
        @SerializedName("nazev")
        val name: String,
        @SerializedName("typ_zaz")
        val typZaz: String,
        @SerializedName("time_start")
        val timeStart: String?,
        @SerializedName("misto")
        val place: String?,
        @SerializedName("doba_hod")
        val durationHours: String?,
        @SerializedName("doba_min")
        val durationMinutes: String?,
        @SerializedName("category_id")
        val categoryId: Int,
        @SerializedName("premium")
        val isPremium: Boolean?,
        @SerializedName("premium_button_text")
        val premiumButtonText: String?,
        @SerializedName("www")
        val premiumLink: String?
) {

    /**
     * Parses timeStart with Joda's string constructor, so the text has to be in a form Joda's
     * parser accepts.
     */
    val start: DateTime
        get() {
            if (!isDateTimeStartInitialized) {
                dateTimeStart = DateTime(timeStart)
            }
            return dateTimeStart
        }

    @Expose
    private var isDateTimeStartInitialized: Boolean = false

    @Expose
    private var isDateFromInitialized: Boolean = false

    @Expose
    private var isDateToInitialized: Boolean = false

    @Expose
    private var dateTimeStart: DateTime = DateTime()

    /**
     * Callers can read this but cannot set it; while the flag is false, the getter replaces the
     * field with the parse of dateFromText.
     */
    @Expose
    var dateFrom: DateTime = DateTime()
        get() {
            if (!isDateFromInitialized) {
                field = DateTime(dateFromText)
            }
            return field
        }
        private set

    @Expose
    var dateTo: DateTime = DateTime()
        get() {
            if (!isDateToInitialized) {
                field = DateTime(dateToText)
            }
            return field
        }
        private set

    /**
     * Picks one of three layouts. With no end date but a start time, it fills
     * R.string.formatedTimeWithDate with day.month and the HH:mm time. With neither, it gives
     * day.month and year. With an end date, it gives a range in which only the end shows the year.
     */
    fun getDatesTextFormatted(context: Context): String {
        return if (dateToText == null) {
            if (timeStart != null) context.getString(R.string.formatedTimeWithDate,
                    dateFrom.toString("d.M."),
                    start.toString("HH:mm"))
            else dateFrom.toString("d.M. yyyy")
        } else {
            "${dateFrom.toString("d.M.")} - ${dateTo.toString("d.M. yyyy")}"
        }
    }
}
