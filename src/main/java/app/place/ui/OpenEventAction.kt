/*
 * Navigates to an action's detail route. It fills the route template with the action's id, its
 * formatted dates text with line breaks removed, and a showCreatedSheet value of false.
 */
package app.place.ui

import android.content.Context
import androidx.navigation.NavController
import cz.ixderen.arthur.data.model.Action

/** Opens an event's detail from its card in the place's event list (MultiActionLambda's kind 9). */
class OpenEventAction(
    val first: NavController,
    val second: Action,
    val third: Context,
) : () -> Unit {
    override fun invoke() {
                val action = second as Action
                val actionId = action.id
                // A null dates text becomes an empty string, so the actionName argument is still
                // filled in.
                val actionNamesDates = action.getDatesTextFormatted(third as Context)
                    ?.replace("\n", "")
                    ?: ""
                val navigateTo = "main/action?actionId={actionId}&actionName={actionName}&showCreatedSheet={showCreatedSheet}"
                    .replace("{actionId}", actionId.toString())
                    .replace("{actionName}", actionNamesDates)
                    .replace("{showCreatedSheet}", false.toString())
                first.navigate(navigateTo)
    }
}
