/*
 * Describes an uploaded pin file with its owner, panel, media URLs, optional GPS position and an
 * optional right-answer verdict, readable by Gson and sendable through an Android Parcel. Every
 * property is nullable with a null default, so Kotlin also emits a no-argument constructor and
 * absent JSON keys stay null. The parcel methods encode each nullable number as a presence int
 * followed by the value, while strings rely on writeString, and both sides must keep the same
 * field order.
 */
package cz.ixderen.argame.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PinUpload(@SerializedName("id") val id: Int? = null,
                     @SerializedName("mime_type") val mimeType: String? = null,
                     @SerializedName("game_panel_id") val gamePanelId: Int? = null,
                     @SerializedName("original_url") val originalUrl: String? = null,
                     @SerializedName("file_name") val fileName: String? = null,
                     @SerializedName("user_id") val userId: Int? = null,
                     @SerializedName("lat") val lat: Double? = null,
                     @SerializedName("lng") val lng: Double? = null,
                     @SerializedName("alt") val alt: Double? = null,
                     @SerializedName("created_at") val createdAt: String? = null,
                     @SerializedName("updated_at") val updatedAt: String? = null,
                     @SerializedName("user_name") val userName: String? = null,
                     @SerializedName("media_url") val mediaUrl: String? = null,
                     @SerializedName("right_answer") val rightAnswer: Boolean? = null) : Parcelable {

    /**
     * True only when all three of lat, lng and alt are set; a pin with lat and lng but no alt
     * counts as having no location.
     */
    fun hasLocation(): Boolean = lat != null && lng != null && alt != null

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PinUpload> = object : Parcelable.Creator<PinUpload> {
            // Each conditional first consumes the presence int and reads the value only when that
            // int is non-zero, so an id of 5 arrives as 1 then 5, while a null id is a lone 0.
            override fun createFromParcel(source: Parcel) = PinUpload(
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readDouble(),
                    if (source.readInt() == 0) null else source.readDouble(),
                    if (source.readInt() == 0) null else source.readDouble(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt() != 0)

            override fun newArray(size: Int) = arrayOfNulls<PinUpload>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Field order here must mirror the argument order in createFromParcel, otherwise every later
     * value is read from the wrong slot.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            if (id == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(id)
            }
            writeString(mimeType)
            if (gamePanelId == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(gamePanelId)
            }
            writeString(originalUrl)
            writeString(fileName)
            if (userId == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(userId)
            }
            if (lat == null)
                writeInt(0)
            else {
                writeInt(1)
                writeDouble(lat)
            }
            if (lng == null)
                writeInt(0)
            else {
                writeInt(1)
                writeDouble(lng)
            }
            if (alt == null)
                writeInt(0)
            else {
                writeInt(1)
                writeDouble(alt)
            }
            writeString(createdAt)
            writeString(updatedAt)
            writeString(userName)
            writeString(mediaUrl)
            // The nullable Boolean takes two ints: a false answer writes 1 then 0, which reads
            // back as present and false, while null writes just 0.
            if (rightAnswer == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(if (rightAnswer) 1 else 0)
            }
        }
    }
}
