package app.dispatch

import app.compose.MutableState
import app.navigation2.NavController
import app.navigation2.navigate
import app.session.SessionViewModel
import app.session.setBaseUrl
import app.settings.DebugViewModel
import app.settings.setBaseUrl

class LoginActionLambda(
    val kind: Int,
    val owner: Any,
    val target: Any,
    val extra: Any,
    val flag: Boolean
) : Function0<Unit> {

    /**
     * Kind 0 handles expand and collapse plus a remeasure. Kinds 1 and 2 pick a base URL, toggle a
     * flag and open login.
     */
    override fun invoke() {
        when (kind) {
            1 -> {
                // flag chooses which of the two base URLs is set, and it is set before navigating
                // to login.
                val baseUrl = if (flag) {
                    "https://app-sandbox.service.example/api/"
                } else {
                    "https://app.service.example/api/"
                }
                (owner as DebugViewModel).setBaseUrl(baseUrl)
                val showProgress = extra as MutableState<Boolean>
                // This toggles the flag instead of setting it, so each run flips it.
                showProgress.value = !showProgress.value
                (target as NavController).navigate("login")
            }

            // Kind 0 stands in LoginActionLambdaLibrary.kt (see build-excludes.txt).
            0 -> Unit
            else -> {
                val baseUrl = if (flag) {
                    "https://app-sandbox.service.example/api/"
                } else {
                    "https://app.service.example/api/"
                }
                (owner as SessionViewModel).setBaseUrl(baseUrl)
                val showProgress = extra as MutableState<Boolean>
                showProgress.value = !showProgress.value
                NavController.navigate(target as NavController, "login", null, 6)
            }
        }
    }
}
