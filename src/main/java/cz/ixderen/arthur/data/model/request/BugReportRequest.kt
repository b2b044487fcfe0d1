/*
 * Request body for a bug report of a given type, optionally tied to an event and optionally
 * carrying a message. The primary constructor leaves the message null. The secondary one sets the
 * message after the primary has run, which is why message is a mutable field outside the
 * constructor.
 */
package cz.ixderen.arthur.data.model.request

import com.google.gson.annotations.SerializedName

class BugReportRequest(@SerializedName("bug_type_id") private val bugTypeId: Int, @SerializedName("event_id") private val eventId: Int?) {

    /**
     * Under Gson's default settings, a null message or event id is left out of the JSON rather
     * than sent as null.
     */
    @SerializedName("message")
    private var message: String? = null

    /** A report with the user's own words about the problem. */
    constructor(bugTypeId: Int, eventId: Int?, message: String?) : this(bugTypeId, eventId) {
        this.message = message
    }

    override fun toString(): String {
        return "BugReportRequest(bugTypeId=$bugTypeId, eventId=$eventId, message=$message)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BugReportRequest) return false
        if (bugTypeId != other.bugTypeId) return false
        if (eventId != other.eventId) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        var result = bugTypeId.hashCode()
        result = 31 * result + (eventId?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }
}
