/*
 * Holds one record from the server's JSON, whose snake_case keys Gson maps onto these properties
 * through their SerializedName annotations. Derived getters turn the raw fields into display text:
 * a comma-joined address, a distance in metres or kilometres, an altitude and a date range.
 * Setting actualDistance or listDistance in code recomputes the matching formatted string.
 * getGallery filters the gallery once and caches the result in mFilteredGallery. Several getters
 * fall back to defaults when a field is null, such as "100" for priority, "0" for top and "0" for
 * the like counts.
 */
package cz.ixderen.arthur.data.model.oldv2app

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.joda.time.DateTime

/**
 * Keep stops a shrinker from removing or renaming this class, whose fields Gson reads and writes
 * by reflection, and Serializable lets a whole record be passed as a single serialized value.
 */
@Keep
class ObjectEventV2 : Serializable {

    @SerializedName("detail_zaznamu_id")
    var id: Int = -1

    @SerializedName("typ_zaz")
    var type: Int? = null

    @SerializedName("taggroup_id")
    var categoryId: Int? = null

    @SerializedName("nazev")
    var title: String? = null

    @SerializedName("color")
    var color: String? = null

    @SerializedName("link_popis")
    var websiteLink: String? = null

    @SerializedName("datum_od")
    var dateFrom: String? = null

    @SerializedName("datum_do")
    var dateTo: String? = null

    @SerializedName("time_start")
    var timeStart: String? = null

    @SerializedName("write_access")
    var writeAccess: Int? = null

    @SerializedName("distance_m")
    var distanceInMeters: String? = null

    /**
     * The setter fills distanceFormatted only when the property is assigned from Kotlin code,
     * because Gson writes the backing field reflectively and never calls custom setters.
     */
    var actualDistance: Float? = null
        set(value) {
            field = value
            prepareFormattedDistance()
        }

    /**
     * The setter refreshes distanceFormattedList in the same way, so the list display and the
     * detail display each keep their own distance.
     */
    var listDistance: Float? = null
        set(value) {
            field = value
            prepareFormattedDistanceList()
        }

    /**
     * These stay null until the matching distance property is assigned in code.
     */
    var distanceFormatted: String? = null
    var distanceFormattedList: String? = null

    @SerializedName("privacy")
    var privacy: Int? = null

    @SerializedName("obsah")
    var description: String? = null

    /**
     * Tel.cislo na kontaktni osobu
     */
    @SerializedName("tel")
    var contactPhone: String? = null

    /**
     * Kontaktni email klienta
     */
    @SerializedName("email")
    var contactMail: String? = null

    /**
     * Kontaktni osoba pro zaznam
     */
    @SerializedName("jmeno")
    var contactPerson: String? = null

    @SerializedName("firma")
    var operator: String? = null

    /**
     * Pokud je zazanm trat
     */
    @SerializedName("distance_total")
    var distanceTotal: Float? = null
        /**
         * With a private setter, only Gson's reflective write can give this property a value from
         * outside the class.
         */
        private set

    /**
     * Pokud je zazanm trat
     */
    @SerializedName("distance_step")
    var distanceStep: Float? = null
        private set

    /**
     * Pokud je zazanm trat
     */
    @SerializedName("track_difficulty")
    var trackDifficulty: String? = null
        private set

    /**
     * Pokud je zazanm trat
     */
    @SerializedName("alt")
    var altitude: Double? = null

    /**
     * Trvaní akce v minutách
     */
    @SerializedName("doba_min")
    var timeMinutes: String? = null

    fun calcDistance() {
    }

    /**
     * Parts are taken in the order street, address2, city, country, postal code, and a part that
     * is null or only whitespace is skipped. A part that is kept is appended untrimmed. When every
     * part is skipped, the getter returns null instead of an empty string.
     */
    val addressFormatted: String?
    get() {
        val addressBuilder = StringBuilder()
        address1?.let {
            if (it.trim().isNotEmpty()) addressBuilder.append(address1).append(", ")
        }
        address2?.let {
            if (it.trim().isNotEmpty()) addressBuilder.append(address2).append(", ")
        }
        addressCity?.let {
            if (it.trim().isNotEmpty()) addressBuilder.append(addressCity).append(", ")
        }
        addressCountry?.let {
            if (it.trim().isNotEmpty()) addressBuilder.append(addressCountry).append(", ")
        }
        addressPsc?.let {
            if (it.trim().isNotEmpty()) addressBuilder.append(addressPsc).append(", ")
        }
        // The delete removes the final comma and space, so "A" and "B" build "A, B, " and return
        // "A, B".
        return if (addressBuilder.isNotEmpty()) {
            // odstrani carku z posledniho oddelovace
            addressBuilder.delete(addressBuilder.lastIndex - 1, addressBuilder.length)
            addressBuilder.toString()
        } else {
            null
        }
    }

    /**
     * A null altitude prints as "0 m n. m.", and the value is rounded to whole metres, so 312.6
     * gives "313 m n. m.".
     */
    val altitudeFormatted: String
        get() = String.format("%.0f m n. m.", altitude ?: 0.0)

    enum class ZazType {
        PHOTO, OBJECT, EVENT
    }

    /**
     * Prioritu pro razeni v listu
     */
    @SerializedName("app_priorita")
    var priority: String? = null
        get() = field ?: "100"

    /**
     * The getter makes a missing value read as "0", so callers never see null here.
     */
    @SerializedName("topo")
    var top: String? = null
        get() = field ?: "0"

    @SerializedName("adresa2")
    var address2: String? = null

    @SerializedName("ulice")
    var address1: String? = null

    @SerializedName("psc")
    var addressPsc: String? = null

    @SerializedName("mesto")
    var addressCity: String? = null

    @SerializedName("country")
    var addressCountry: String? = null

    /**
     * Udaje z Gallery
     */
    @SerializedName("gallery_full")
    private var gallery: ArrayList<GalleryItemV2>? = null

    /**
     * This cache is built on the first getGallery call and returned unchanged on every later call.
     */
    private var mFilteredGallery: ArrayList<GalleryItemV2>? = null

    @SerializedName("lat")
    var latitude: Double? = null

    @SerializedName("lng")
    var longitude: Double? = null

    @SerializedName("userpage_ico_url")
    var providerUrl: String? = null
        private set

    @SerializedName("page_name")
    var pageName: String? = null
        private set

    @SerializedName("taggroup_ico_url")
    var tagGroupIcoUrl: String? = null
        private set

    /**
     * Obsahuje info, zda se ma tento zaznam zobrazit v seznamu jako zvyraznen
     */
    @SerializedName("force_notice")
    var forceNotify: Boolean? = null
        private set

    @SerializedName("user_name")
    var userName: String? = null

    @SerializedName("arthur_user_id")
    var userId: Int? = null


    @SerializedName("user_profile_image_url")
    var userAvatarUrl: String? = null
        private set

    @SerializedName("comments_count")
    var commentsCount: Int? = null
        private set

    @SerializedName("page_id")
    var pageId: Int? = null
        private set

    @SerializedName("visited")
    var isVisited = false

    @SerializedName("friend")
    var friend = false

    @SerializedName("game_icon_url")
    var gameIconUrl: String? = null
        private set

    @SerializedName("display_time_limit")
    var displayTimeLimit: String? = null
        private set

    @SerializedName("premium")
    var isPremium: Boolean? = null
        private set

    @SerializedName("premium_button_text")
    var premiumButtonText: String? = null
        private set

    @SerializedName("www")
    var premiumLink: String? = null
        private set

    @SerializedName("likes_me")
    var likesMe: String? = null

    @SerializedName("dislikes_me")
    var dislikesMe: String? = null


    @SerializedName("like_count")
    var likesString: String? = null
        get() = field ?: "0"

    @SerializedName("dislike_count")
    var dislikesString: String? = null
        get() = field ?: "0"

    /**
     * Because likesString's getter returns "0" when its field is null, a missing count reads as 0
     * here, while a non-numeric count reads as null. Assigning null stores the text "null", which
     * then reads back as null.
     */
    var likes: Int?
        get() = likesString?.toIntOrNull()
        set(value) {
            likesString = value.toString()
        }

    var dislikes: Int?
        get() = dislikesString?.toIntOrNull()
        set(value) {
            dislikesString = value.toString()
        }

    @SerializedName("can_comment")
    var canComment: Boolean? = null

    @SerializedName("can_edit")
    var canEdit: Boolean? = null
        private set

    @SerializedName("can_destroy")
    var canDestroy: Boolean? = null
        private set

    @SerializedName("can_add_photo")
    var canAddPhotos: Boolean? = null
        private set

    /**
     * Datum rozdelene na rok, mesic a den
     */
    data class SimpleDate(val year: String, val month: String, val day: String)

    /**
     * Below 1000 the value prints as whole metres, and from 1000 up it prints as kilometres with
     * one decimal, so 850 gives "850 m" and 1234 gives "1.2 km". Because the check comes before
     * rounding, 999.6 prints as "1000 m". String.format uses the default locale, so the decimal
     * separator can be a comma.
     */
    private fun prepareFormattedDistance() {
        val d = actualDistance?.toDouble() ?: 0.0
        distanceFormatted =
            if (d < 1000.0) String.format("%.0f m", d) else String.format("%.1f km", d / 1000)
    }

    /**
     * This uses the same thresholds and rounding as prepareFormattedDistance, but applied to
     * listDistance, and a null distance is treated as 0.
     */
    private fun prepareFormattedDistanceList() {
        val d = listDistance?.toDouble() ?: 0.0
        distanceFormattedList =
            if (d < 1000.0) String.format("%.0f m", d) else String.format("%.1f km", d / 1000)
    }

    /**
     * Nacte prvni z Gallery Ok
     */
    val firstGalleryItem: GalleryItemV2?
        get() = gallery?.firstOrNull()

    /**
     * A null gallery yields an empty list. Otherwise, entries whose url is null or empty are
     * dropped, so urls "a", null and "" leave a single item.
     */
    fun getGallery(): List<GalleryItemV2> {
        gallery?.let {
            return mFilteredGallery ?: run {
                mFilteredGallery = ArrayList(it.filterTo(mutableListOf()) { g ->
                    !g.url.isNullOrEmpty()
                })
                mFilteredGallery!!
            }
        }
        return emptyList()
    }

    /**
     * Unlike getGallery, this reads the unfiltered list, so the first entry's url can be null or
     * empty even when later entries have a url.
     */
    val image: String?
        get() {
            return gallery?.let {
                if (it.isEmpty()) {
                    null
                } else it[0].url
            }
        }

    /*
     * Metoda vraci prvni nalezene video nebo audio, jinak null
     */
    fun findVideoOrAudio(): GalleryItemV2? {
        // Entries are scanned in gallery order, and the first one that is either audio or video
        // wins.
        gallery?.let {
            for (g in it) {
                if (g.isAudio() || g.isVideo()) {
                    return g
                }
            }
        }
        return null
    }

    /**
     * The result is false when the gallery is null or has no video entry, and containsAudio
     * follows the same pattern for audio.
     */
    val containsVideo: Boolean
        get() {
            gallery?.let { g ->
                return g.count { it.isVideo() } > 0
            }
            return false
        }

    val containsAudio: Boolean
        get() {
            gallery?.let { g ->
                return g.count { it.isAudio() } > 0
            }
            return false
        }

    val distanceValue: Double
        get() = distanceInMeters?.toDouble() ?: 0.0

    /*
     * Zda jde o oznameni
     */
    val isAnnouncement: Boolean
        get() = type?.let { it == 4 } ?: false

    /**
     * Zda jde o hru
     */
    val isGame: Boolean
        get() = type?.let { it == 6 } ?: false

    /**
     * Zda jde o trat
     */
    val isTrack: Boolean
        get() = type?.let { it == 5 } ?: false

    /**
     * The result is true only when the server sent exactly the string "1"; any other value, or
     * null, gives false.
     */
    val isLikedByMe: Boolean
    get() = likesMe?.let { it=="1"  } ?: false

    val isDislikedByMe: Boolean
    get() = dislikesMe?.let { it=="1"  } ?: false


    /**
     * When both dates are present, the output is a range in the form "day.month-day.month. year",
     * using the end date's year. When only dateFrom is present, it prints "day.month year". When
     * dateFrom is missing, the result is an empty string.
     */
    @SuppressLint("DefaultLocale")
    fun getEventTimeFormatted(context: Context): String {
        var result = ""
        if (dateFrom != null && dateTo != null) {
            val dateFrom = dateFrom?.let { parseDate(it) }
            val dateTo = dateTo?.let { parseDate(it) }
            val timeStart = timeStart?.let { DateTime(it) }
            // If timeStart is missing, or its ISO value falls exactly at midnight, the time of day
            // is left out. Any other time is appended in parentheses as HH:mm.
            if (timeStart == null || timeStart.chronology.millisOfDay().get(timeStart.millis) == 0) {
                dateFrom?.let {
                    dateTo?.let {
                        result = "${dateFrom.day}.${dateFrom.month}-${dateTo.day}.${dateTo.month}. ${dateTo.year}"
                    }
                }

            } else {
                dateFrom?.let {
                    dateTo?.let {
                        result =
                            "${dateFrom.day}.${dateFrom.month}-${dateTo.day}.${dateTo.month}. ${dateTo.year} (${
                                timeStart.toString(
                                    "HH:mm"
                                )
                            })"
                    }
                }
            }
        } else {
            // This branch is reached when either date is null, so a record with only dateTo also
            // ends up with an empty string.
            dateFrom?.let {
                val startDate = parseDate(it)
                result = "${startDate.day}.${startDate.month} ${startDate.year}"
            }
        }
        return result
    }

    /**
     * The text is split on dashes into year, month and day, and one leading zero is removed from
     * the month and day, so a month part "03" becomes "3" and "00" becomes "0". Missing parts
     * become empty strings.
     */
    private fun parseDate(date: String): SimpleDate {
        val parts = date.split("-")
        var year = parts.getOrNull(0)
        var month = parts.getOrNull(1)
        if (month != null) {
            month = month.removePrefix("0")
        }
        var day = parts.getOrNull(2)
        if (day != null) {
            day = day.removePrefix("0")
        }
        return SimpleDate(
            year = year ?: "",
            month = month ?: "",
            day = day ?: ""
        )
    }

    /**
     * Because null counts already read as 0, rating is disabled only when a count is "-1" or does
     * not parse as an integer.
     */
    val isRatingDisabled: Boolean
        get() = likes == -1 || dislikes == -1 || likes == null || dislikes == null

    override fun toString(): String {
        return "Event(top=$top, title=$title, distanceInMeters=$distanceInMeters, priority=$priority, userId=$userId)"
    }

    /**
     * The initializers run through the class's no-argument constructor, so a record whose JSON
     * lacks these keys keeps 2 and 0.
     */
    @SerializedName("source_type")
    val sourceType: Int? = 2

    @SerializedName("comment_access")
    val commentAccess: Int? = 0
}
