/*
 * Handles UI actions chosen by kind over untyped captured values, which each branch casts to what
 * it expects. Kind 0 brings an AnimatedHeightState in line with a new expanded flag and freshly
 * measured heights, launching ResizeCoroutineLambda to animate the change. Kind 1 and every other
 * kind set an API base URL on a view model, toggle a progress flag and navigate to the login
 * route.
 */
package app.dispatch

import app.compose.MutableState
import app.coroutine.CoroutineHelper
import kotlin.jvm.internal.Ref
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

    override fun invoke() {
        when (kind) {
            0 -> {
                val state = owner as AnimatedHeightState
                val currentExpanded = state.isExpanded()
                val scope = state.scope
                val heightAnim = state.contentHeight
                // Only a change of expanded state starts a resize; expanding targets the stored
                // content height and collapsing targets 0, e.g. flag true with contentHeight 120
                // launches a resize to 120.
                if (currentExpanded != flag) {
                    state.expandedState.value = flag
                    state.startOffset.floatValue = 0.0f
                    val targetHeight = if (flag) heightAnim.floatValue else 0.0f
                    val updateRoomCal = ResizeCoroutineLambda(state, targetHeight, null)
                    CoroutineHelper.launch(scope, null, 0, updateRoomCal, 3)
                }

                val measuredCard = (target as Ref.FloatRef).element
                state.cardHeight.floatValue = measuredCard
                val measuredContent = (extra as Ref.FloatRef).element
                val oldHeight = heightAnim.floatValue
                // The content height is stored and re-animated only when the measurement differs,
                // and the resize launches only if isExpanded() reports true, so a collapsed card
                // keeps its remembered height up to date without animating.
                if (oldHeight != measuredContent) {
                    heightAnim.floatValue = measuredContent
                    if (state.isExpanded()) {
                        val updateRoomCal = ResizeCoroutineLambda(state, measuredContent, null)
                        CoroutineHelper.launch(scope, null, 0, updateRoomCal, 3)
                    }
                }
            }

            1 -> {
                val baseUrl = if (flag) {
                    "https://app-sandbox.service.example/api/"
                } else {
                    "https://app.service.example/api/"
                }
                (owner as DebugViewModel).setBaseUrl(baseUrl)
                val showProgress = extra as MutableState<Boolean>
                // Inverts the flag rather than setting it, so two runs restore its earlier value.
                showProgress.value = !showProgress.value
                (target as NavController).navigate("login")
            }

            else -> {
                // Same steps as kind 1 but on the session view model; any kind other than 0 or 1
                // lands here.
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
