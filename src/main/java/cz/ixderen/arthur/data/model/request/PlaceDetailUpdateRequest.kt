/*
 * Carries edits to an existing place, wrapped under the JSON key "place" so that the nested
 * UpdateData becomes one object in the body. Gson writes each property under the key in its
 * annotation, so keys such as "firma", "jmeno" or "adresa2" differ from the Kotlin property names.
 */
package cz.ixderen.arthur.data.model.request

import com.google.gson.annotations.SerializedName
import cz.ixderen.arthur.data.model.GalleryItem

data class PlaceDetailUpdateRequest(
    @SerializedName("place") val updateData: UpdateData
) {
    /**
     * Only id and gallery are non-null; gallery is sent whole as a list of GalleryItem. privacy is
     * the only field with a default, 0, used when a caller leaves it out.
     */
    data class UpdateData(
        @SerializedName("country") val country: String?,
        @SerializedName("firma") val operator: String?,
        @SerializedName("jmeno") val contactPerson: String?,
        @SerializedName("lat") val latitude: Double?,
        @SerializedName("lng") val longitude: Double?,
        @SerializedName("mesto") val city: String?,
        @SerializedName("nazev") val name: String?,
        @SerializedName("obsah") val content: String?,
        @SerializedName("privacy") val privacy: Int? = 0,
        @SerializedName("psc") val postalCode: String?,
        @SerializedName("tel") val contactPhone: String?,
        @SerializedName("ulice") val street: String?,
        @SerializedName("write_access") val writeAccess: Int?,
        @SerializedName("www") val webUrl: String?,
        @SerializedName("email") val email: String?,
        @SerializedName("adresa2") val cityPart: String?,
        @SerializedName("gallery") val gallery: List<GalleryItem>,
        @SerializedName("id") val id: Int,
        @SerializedName("category_id") val categoryId: Int?,
    )
}
