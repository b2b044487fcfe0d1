/*
 * Models a place-detail response that Gson fills from JSON, with an outer wrapper holding one
 * PlaceDetail under the "place" key. PlaceDetail keeps raw nullable fields and derives display
 * values from them when read. fullGallery merges the three media lists once and caches the result,
 * firstGalleryItem picks a lead item by the same media order, addressFormatted joins the non-blank
 * address parts, and image reads only the picture list.
 */
package cz.ixderen.arthur.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import cz.ixderen.arthur.data.model.GalleryItem
import cz.ixderen.arthur.data.model.constants.PhotoWriteAccess

@Keep
data class PlaceDetailResponse(
    @SerializedName("place") val placeDetail: PlaceDetail
) {

    @Keep
    data class PlaceDetail(
        @SerializedName("country") val country: String?,
        @SerializedName("firma") val operator: String?,
        @SerializedName("jmeno") val contactPerson: String?,
        @SerializedName("lat") val latitude: Double?,
        @SerializedName("lng") val longitude: Double?,
        @SerializedName("mesto") val city: String?,
        @SerializedName("nazev") val name: String?,
        @SerializedName("obsah") val content: String?,
        @SerializedName("privacy") val privacy: Int?,
        @SerializedName("psc") val postalCode: String?,
        @SerializedName("tel") val contactPhone: String?,
        @SerializedName("ulice") val street: String?,
        @SerializedName("write_access") @PhotoWriteAccess val writeAccess: Int?,
        @SerializedName("www") val webUrl: String?,
        @SerializedName("email") val email: String?,
        @SerializedName("adresa2") val cityPart: String?,
        @SerializedName("gallery") val imagesGallery: List<GalleryItem>,
        @SerializedName("id") val id: Int,
        @SerializedName("category_id") val categoryId: Int?,
        @SerializedName("can_destroy") val canDestroy: Boolean?,
        @SerializedName("can_edit") val canEdit: Boolean?,
        @SerializedName("visited") var isVisited: Boolean = false,
        @SerializedName("display_distance") val displayDistance: String?,
        @SerializedName("can_add_photo") val canAddPhotos: Boolean?,
        @SerializedName("comments_count") val commentsCount: Int?,
        @SerializedName("link_popis") var websiteLink: String? = null,
        @SerializedName("gallery_video") val videoGallery: List<GalleryItem>,
        @SerializedName("gallery_audio") val audioGallery: List<GalleryItem>,
        @SerializedName("premium") val isPremium: Boolean? = null,
        @SerializedName("premium_button_text") val premiumButtonText: String? = null
    ) {
        // Stays null until fullGallery is first read, then holds the merged list, which every
        // later read returns without rebuilding.
        private var cachedFullGallery: List<GalleryItem>? = null

        // Videos first, then audio, then images; built once and cached
        val fullGallery: List<GalleryItem>
            get() {
                if (cachedFullGallery == null) {
                    // isNullOrEmpty means a null list is skipped rather than passed to addAll.
                    val videoEmpty = videoGallery.isNullOrEmpty()
                    val soundEmpty = audioGallery.isNullOrEmpty()
                    val picsEmpty = imagesGallery.isNullOrEmpty()
                    val newFullGallery = arrayListOf<GalleryItem>()
                    if (!videoEmpty) newFullGallery.addAll(videoGallery)
                    if (!soundEmpty) newFullGallery.addAll(audioGallery)
                    if (!picsEmpty) newFullGallery.addAll(imagesGallery)

                    cachedFullGallery = newFullGallery
                }
                return cachedFullGallery ?: throw NullPointerException("Gallery is null")
            }

        val addressFormatted: String?
            get() {
                val addressBuilder = StringBuilder()
                street?.let {
                    // The trimmed value decides whether a part counts, but the untrimmed part is
                    // what gets appended. So "  " is skipped, " Main St " keeps its spaces, and
                    // each kept part is followed by ", ".
                    if (it.trim().isNotEmpty()) addressBuilder.append(street).append(", ")
                }
                cityPart?.let {
                    if (it.trim().isNotEmpty()) addressBuilder.append(cityPart).append(", ")
                }
                city?.let {
                    if (it.trim().isNotEmpty()) addressBuilder.append(city).append(", ")
                }
                country?.let {
                    if (it.trim().isNotEmpty()) addressBuilder.append(country).append(", ")
                }
                postalCode?.let {
                    if (it.trim().isNotEmpty()) addressBuilder.append(postalCode).append(", ")
                }

                // When no part is non-blank, the result is null, not an empty string.
                if (addressBuilder.isEmpty()) return null
                // lastIndex - 1 is where the final ", " starts. For example, "Main St, Prague, "
                // (length 17) loses indices 15 and 16 and becomes "Main St, Prague".
                addressBuilder.delete(addressBuilder.lastIndex - 1, addressBuilder.length)
                return addressBuilder.toString()
            }

        val firstGalleryItem: GalleryItem?
            get() = when {
                // This uses the same order as fullGallery without building or using the cache: the
                // first video if any, else the first audio, else the first image, and null when
                // all three lists are empty.
                !videoGallery.isNullOrEmpty() -> videoGallery.firstOrNull()
                !audioGallery.isNullOrEmpty() -> audioGallery.firstOrNull()
                else -> imagesGallery.firstOrNull()
            }

        val image: String?
            get() {
                // Only the image list is read, so a place with only video or audio gives null here
                // even when firstGalleryItem is not null.
                val mainPlaceImage = imagesGallery.firstOrNull()
                return mainPlaceImage?.imageUrl
            }
    }
}
