/*
 * Request body that creates a game group, producing the JSON shape {"group": {"name": ...}}. The
 * outer class passes toString, equality and hashing on to the nested Group, whose only state is
 * its non-null name.
 */
package cz.ixderen.arthur.data.model.request

import com.google.gson.annotations.SerializedName

class CreateGameGroupRequest(@SerializedName("group") private val group: Group) {
    override fun toString(): String {
        return "CreateGameGroupRequest(group=$group)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateGameGroupRequest) return false
        if (group != other.group) return false
        return true
    }

    /**
     * Returns the group's hash, which is its name's hash, so two requests for the same name hash
     * alike.
     */
    override fun hashCode(): Int {
        return group.hashCode()
    }


    class Group(@SerializedName("name") private val name: String) {
        override fun toString(): String {
            return "Group(name=$name)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Group) return false
            if (name != other.name) return false
            return true
        }

        override fun hashCode(): Int {
            return name.hashCode()
        }
    }
}
