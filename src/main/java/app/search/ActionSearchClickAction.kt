/*
 * Click handler for an action search result: it fills the action route's placeholders from the
 * preview and navigates there, with showCreatedSheet set to false.
 */
package app.search

import android.net.Uri
import androidx.navigation.NavController
import cz.ixderen.arthur.data.model.response.SearchResponse

class ActionSearchClickAction(
    private val navigator: NavController,
    private val preview: SearchResponse.ActionSearchPreview
) : () -> Unit {
    override fun invoke() {
        val actionId = preview.action.id
        val actionName = preview.action.name
        // A null name becomes empty, and newlines are removed before encoding, so "A&B\nC" goes in
        // as A%26BC and cannot split the query string.
        val route = "main/action?actionId={actionId}&actionName={actionName}&showCreatedSheet={showCreatedSheet}"
            .replace("{actionId}", actionId.toString())
            .replace("{actionName}", Uri.encode(actionName?.replace("\n", "") ?: ""))
            .replace("{showCreatedSheet}", false.toString())
        navigator.navigate(route)
    }
}
