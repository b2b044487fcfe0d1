/*
 * Request body that posts a comment on an event as "event_id" and "message", with equality and
 * hashing over both values.
 */
package cz.ixderen.arthur.data.model.request

import com.google.gson.annotations.SerializedName

class AddCommentRequest(@SerializedName("event_id") private val eventId: Int, @SerializedName("message") private val message: String) {
    override fun toString(): String {
        return "AddCommentRequest(objectId=$eventId, message=$message)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddCommentRequest) return false
        if (eventId != other.eventId) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is seeded with the id itself: for eventId 2 the result is 62 plus the message
        // hash.
        var result = eventId
        result = 31 * result + message.hashCode()
        return result
    }
}
