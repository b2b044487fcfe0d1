package crossfade

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Written from its caller (helpers.ComposeHelpers.titledDialog), because the compiled build's body is
 * not in the tree: the effect that shows the dialog once it is composed.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ShowDialogEffect(visible: MutableState<Boolean>, continuation: Any?): suspend CoroutineScope.() -> Unit = { visible.value = true }
