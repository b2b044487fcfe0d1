/*
 * Holds the event detail the backend returns, with the event data nested under the "event_action"
 * key. ActionDetail keeps the raw date and start-time strings private and exposes them through
 * derived properties. dateFrom2 and dateTo2 turn "day-month-year" text into Joda DateTime values
 * on first read. startHour and startMinute split the "hh:mm" start time each time they are read.
 * Equality and hashing go by the deserialized fields, so reading the derived values never changes
 * whether two responses are equal.
 */
package cz.ixderen.arthur.data.model.request

import com.google.gson.annotations.SerializedName
import cz.ixderen.arthur.data.model.GalleryItem
import org.joda.time.DateTime

class ActionDetailRequestResponse(@SerializedName("event_action") val actionDetail: ActionDetail) {
    /**
     * Every constructor field is nullable, so a key missing from the JSON leaves its property null
     * instead of failing, and callers must check each value before use.
     */
    class ActionDetail(
        @SerializedName("adresa2") val cityPart: String?,
        @SerializedName("country") val country: String?,
        @SerializedName("datum_do") private val dateTo: String?,
        @SerializedName("datum_od") private val dateFrom: String?,
        @SerializedName("firma") val operator: String?,
        @SerializedName("jmeno") val contactPerson: String?,
        @SerializedName("lat") val lat: Double?,
        @SerializedName("lng") val lng: Double?,
        @SerializedName("mesto") val city: String?,
        @SerializedName("nazev") val name: String?,
        @SerializedName("obsah") val description: String?,
        @SerializedName("psc") val postalCode: String?,
        @SerializedName("tel") val phoneNumber: String?,
        @SerializedName("time_start") private val timeStart: String?,
        @SerializedName("ulice") val street: String?,
        @SerializedName("write_access") val writeAccess: Int?,
        @SerializedName("id") val id: Int?,

        @SerializedName("gallery") val gallery: List<GalleryItem>?,
        @SerializedName("email") val email: String?,
        @SerializedName("category_id") val categoryId: Int?
    ) {
        // Parsed lazily from the raw date string and cached
        var dateFrom2: DateTime? = null
            get() =
                if (dateFrom == null) {
                    null
                } else {
                    // With a non-null raw string, this returns the cached value or parses and
                    // stores it. When parsing yields null nothing is stored, so a malformed date
                    // is parsed again on every read. A null raw string always reads as null.
                    field
                        ?: parseDate(dateFrom).also { field = it }
                }
            private set
        /**
         * Uses the same read-through cache as dateFrom2, driven by the raw end date.
         */
        var dateTo2: DateTime? = null
            get() =
                if (dateTo == null) {
                    null
                } else {
                    field
                        ?: parseDate(dateTo).also { field = it }
                }
            private set

        /**
         * This field and privacy and webUrl below are read from JSON but used only by toString,
         * equals and hashCode.
         */
        @SerializedName("add_image_ids")
        private val addImageIds: List<Int>? = emptyList()

        @SerializedName("privacy")
        private val privacy: Int? = 0

        @SerializedName("www")
        private val webUrl: String? = null

        /**
         * Takes the text before the first ':', so "18:30" gives 18. A null start time or a
         * non-numeric hour such as "x:30" gives null.
         */
        val startHour: Int?
            get() = timeStart?.split(*charArrayOf(':'))?.firstOrNull()?.toIntOrNull()

        companion object {
            // Parts of the date are separated by '-'
            private fun parseDate(date: String): DateTime? {
                // For "12-05-2023" the parts are 12, 5 and 2023 as day, month and year.
                // toIntOrNull reads "05" as 5, and any parts after the third are ignored.
                val tmp = date.split("-")
                val day = tmp.firstOrNull()?.toIntOrNull()
                val month = tmp.getOrNull(1)?.toIntOrNull()
                val year = tmp.getOrNull(2)?.toIntOrNull()
                // Fewer than three parts or any non-numeric part returns null. In-range-looking
                // text such as month 13 or "31-02-2023" reaches Joda's setters, which throw
                // instead. The result starts from the current instant, so it keeps the present
                // time of day and default zone.
                return if (day == null || month == null || year == null) {
                    null
                } else {
                    // Year and month first, so that the day is checked against the month it is in.
                    DateTime().withYear(year).withMonthOfYear(month).withDayOfMonth(day)
                }
            }
        }

        /**
         * Takes the second ':'-separated part, so "18:30" gives 30, while "18" alone gives null.
         */
        val startMinute: Int? get() = timeStart?.split(*charArrayOf(':'))?.getOrNull(1)?.toIntOrNull()

        override fun toString(): String {
            return "ActionDetail(addImageIds=$addImageIds, cityPart=$cityPart, country=$country, dateTo=$dateTo, dateFrom=$dateFrom, operator=$operator, contactPerson=$contactPerson, lat=$lat, lng=$lng, city=$city, name=$name, description=$description, privacy=$privacy, postalCode=$postalCode, phoneNumber=$phoneNumber, timeStart=$timeStart, street=$street, writeAccess=$writeAccess, webUrl=$webUrl$id, gallery=$gallery, email=$email, categoryId=$categoryId)"
        }

        /**
         * Compares the raw date and time strings rather than dateFrom2, dateTo2 or the derived
         * hour and minute, so filling the caches never affects equality. hashCode uses the same
         * twenty-three fields.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionDetail) return false
            if (addImageIds != other.addImageIds) return false
            if (cityPart != other.cityPart) return false
            if (country != other.country) return false
            if (dateTo != other.dateTo) return false
            if (dateFrom != other.dateFrom) return false
            if (operator != other.operator) return false
            if (contactPerson != other.contactPerson) return false
            if (lat != other.lat) return false
            if (lng != other.lng) return false
            if (city != other.city) return false
            if (name != other.name) return false
            if (description != other.description) return false
            if (privacy != other.privacy) return false
            if (postalCode != other.postalCode) return false
            if (phoneNumber != other.phoneNumber) return false
            if (timeStart != other.timeStart) return false
            if (street != other.street) return false
            if (writeAccess != other.writeAccess) return false
            if (webUrl != other.webUrl) return false
            if (id != other.id) return false
            if (gallery != other.gallery) return false
            if (email != other.email) return false
            if (categoryId != other.categoryId) return false
            return true
        }

        /**
         * Folds the fields in the same order as equals, multiplying by 31 before each addition and
         * counting a null as 0. With every field null the result is 0.
         */
        override fun hashCode(): Int {
            var result = addImageIds?.hashCode() ?: 0
            result = 31 * result + (cityPart?.hashCode() ?: 0)
            result = 31 * result + (country?.hashCode() ?: 0)
            result = 31 * result + (dateTo?.hashCode() ?: 0)
            result = 31 * result + (dateFrom?.hashCode() ?: 0)
            result = 31 * result + (operator?.hashCode() ?: 0)
            result = 31 * result + (contactPerson?.hashCode() ?: 0)
            result = 31 * result + (lat?.hashCode() ?: 0)
            result = 31 * result + (lng?.hashCode() ?: 0)
            result = 31 * result + (city?.hashCode() ?: 0)
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (privacy?.hashCode() ?: 0)
            result = 31 * result + (postalCode?.hashCode() ?: 0)
            result = 31 * result + (phoneNumber?.hashCode() ?: 0)
            result = 31 * result + (timeStart?.hashCode() ?: 0)
            result = 31 * result + (street?.hashCode() ?: 0)
            result = 31 * result + (writeAccess?.hashCode() ?: 0)
            result = 31 * result + (webUrl?.hashCode() ?: 0)
            result = 31 * result + (id?.hashCode() ?: 0)
            result = 31 * result + (gallery?.hashCode() ?: 0)
            result = 31 * result + (email?.hashCode() ?: 0)
            result = 31 * result + (categoryId?.hashCode() ?: 0)
            return result
        }
    }

    override fun toString(): String {
        return "ActionDetailRequestResponse(actionDetail=$actionDetail)"
    }

    /**
     * Two responses are equal exactly when their details are, and hashCode returns the detail's
     * hash so the two methods agree.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionDetailRequestResponse) return false
        if (actionDetail != other.actionDetail) return false
        return true
    }

    override fun hashCode(): Int {
        return actionDetail.hashCode()
    }


}
