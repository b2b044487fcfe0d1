package app.navigation

import androidx.navigation.NavHostController
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import app.ui.compose.CompositeLambda
import cz.ixderen.arthur.ui.MainActivity
import kotlinx.coroutines.CoroutineScope

// Reads the dynamic link the activity was started with and opens it once it has been resolved.
class DynamicLinkHandler(
    private val activity: MainActivity,
    private val dependencies: NavHostController
) : suspend (CoroutineScope) -> Unit {

    /**
     * This returns as soon as the listener is registered, and the link is followed later. The
     * activity-bound listener is removed if the activity stops first.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val dynamicLinks: FirebaseDynamicLinks = FirebaseDynamicLinks.getInstance()
        dynamicLinks.getDynamicLink(activity.intent)
            .addOnSuccessListener(activity) { linkData ->
                // A null linkData (the intent holds no dynamic link) opens nothing; a link opens
                // the route its first query parameter names (CompositeLambda kind 9).
                CompositeLambda(activity, 9, dependencies)(linkData)
            }
    }
}
