/*
 * Request body that names an announcement to hide by its "hash" value.
 */
package cz.ixderen.arthur.data.model.request

import com.google.gson.annotations.SerializedName

class HideAnnouncementRequest(@SerializedName("hash") private val hash: String?) {
    override fun toString(): String {
        return "HideAnnouncementRequest(hash=$hash)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HideAnnouncementRequest) return false
        if (hash != other.hash) return false
        return true
    }

    /**
     * A null hash gives 0, so all requests without a hash are equal and hash alike.
     */
    override fun hashCode(): Int {
        return hash?.hashCode() ?: 0
    }
}
