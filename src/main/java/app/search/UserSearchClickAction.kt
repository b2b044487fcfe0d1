/*
 * Click handler for a user search result: it navigates to otherProfile with the preview's id, and
 * a null id gives otherProfile/-1.
 */
package app.search

import androidx.navigation.NavController
import cz.ixderen.arthur.data.model.response.SearchResponse

class UserSearchClickAction(
    private val navigator: NavController,
    private val preview: SearchResponse.UserSearchPreview
) : () -> Unit {
    override fun invoke() {
        val profileId = preview.id
        val route = "otherProfile/{profileId}".replace("{profileId}", (profileId ?: -1).toString())
        navigator.navigate(route)
    }
}
