/*
 * Request body for a username and password login, sent under the "username" and "password" keys,
 * with equality and hashing over both strings.
 */
package cz.ixderen.arthur.data.model.request

import com.google.gson.annotations.SerializedName

class LoginRequest(@SerializedName("username") private val username: String, @SerializedName("password") private val password: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginRequest) return false

        if (username != other.username) return false
        if (password != other.password) return false

        return true
    }

    override fun hashCode(): Int {
        // Gives 31 times the username hash plus the password hash, covering the same two fields
        // that equals compares.
        var result = username.hashCode()
        result = 31 * result + password.hashCode()
        return result
    }

    override fun toString(): String {
        return "LoginRequest(username=$username, password=$password)"
    }
}
