/*
 * Handles a follow click: while checkedState is false it only raises pendingState. Once checked,
 * it starts FollowUserAction in scope when flagState holds "no", and raises errorState for any
 * other flag value.
 */
package app.follow

import androidx.compose.runtime.MutableState as Z_2
import cz.ixderen.arthur.data.model.UserFromFollow
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FollowClickAction(
    val scope: CoroutineScope,
    val checkedState: Z_2<Boolean>,
    val pendingState: Z_2<Boolean>,
    val flagState: Z_2<String>,
    val follow: UserFromFollow,
    val api: FollowViewModel,
    val resultState: Z_2<*>,
    val errorState: Z_2<in Boolean>,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        if (!checkedState.value) {
            pendingState.value = true
        } else {
            if (flagState.value == "no") {
                // The null completion is not used to run the body, since launch calls invoke,
                // which builds a fresh copy with the real continuation.
                scope.launch(
                    block = FollowUserAction(follow, api, flagState, resultState, null) as suspend CoroutineScope.() -> Unit,
                )
            } else {
                errorState.value = true
            }
        }
    }
}
