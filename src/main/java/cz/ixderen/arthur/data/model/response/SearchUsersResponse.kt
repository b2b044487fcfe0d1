/*
 * Wraps the list of users from a user search, read from the users key.
 */
package cz.ixderen.arthur.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import cz.ixderen.arthur.data.model.UserFromSearch

@Keep
data class SearchUsersResponse(
        @SerializedName("users")
        val users: List<UserFromSearch>
)
