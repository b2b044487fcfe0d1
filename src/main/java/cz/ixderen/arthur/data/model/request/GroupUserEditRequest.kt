/*
 * Request body naming a user within a group, with both ids nullable.
 */
package cz.ixderen.arthur.data.model.request

import com.google.gson.annotations.SerializedName

class GroupUserEditRequest(@SerializedName("group_id")
                           private val groupId: Int?, @SerializedName("user_id")
                           private val userId: Int?) {

    /**
     * No constructor parameter sets the role, so every instance built in code sends "member". Like
     * the ids, it takes part in equals and hashCode, with a null hashing to 0.
     */
    @SerializedName("role")
    private val role: String? = "member"
    override fun toString(): String {
        return "GroupUserEditRequest(groupId=$groupId, userId=$userId, role=$role)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupUserEditRequest) return false
        if (groupId != other.groupId) return false
        if (userId != other.userId) return false
        if (role != other.role) return false
        return true
    }

    override fun hashCode(): Int {
        var result = groupId?.hashCode() ?: 0
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (role?.hashCode() ?: 0)
        return result
    }
}
