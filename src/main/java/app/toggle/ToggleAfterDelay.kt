/*
 * Waits 500 ms, then inverts the shared Compose boolean state.
 */
package app.toggle

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun toggleAfterDelay(toggleState: MutableState<Boolean>) {
    delay(500)
    toggleState.value = !toggleState.value
}
