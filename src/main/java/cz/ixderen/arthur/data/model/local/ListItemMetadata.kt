/*
 * Carries per-item list data: a creator flag and category set in the constructor, plus a paging
 * key and object id assigned later. PagingKey is made Parcelable by hand.
 */
package cz.ixderen.arthur.data.model.local

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ListItemMetadata(
    val isCreatedByMe: Boolean = false,
    val category: CategoryData? = null,
) {
    @Keep
    data class PagingKey(
        val index: Int,
        val page: Int,
        val objectId: Int
    ) : Parcelable {
        override fun describeContents(): Int = 0
        /**
         * The three ints are written as index, page, objectId, and createFromParcel reads them
         * back in that same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(index)
            parcel.writeInt(page)
            parcel.writeInt(objectId)
        }

        companion object CREATOR : Parcelable.Creator<PagingKey> {
            override fun createFromParcel(parcel: Parcel): PagingKey =
                PagingKey(
                    index = parcel.readInt(),
                    page = parcel.readInt(),
                    objectId = parcel.readInt()
                )

            override fun newArray(size: Int): Array<PagingKey?> = arrayOfNulls(size)
        }
    }

    /**
     * These are declared in the body, so equals, hashCode, copy and toString ignore them, and
     * copy() leaves them at their defaults.
     */
    var pagingKey: PagingKey? = null
    var objectId: Int = Int.MIN_VALUE
}
