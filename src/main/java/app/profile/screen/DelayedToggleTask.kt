/*
 * Waits 500 ms, then inverts the flag. Cancelling during the wait leaves the flag unchanged.
 */
package app.profile.screen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun DelayedToggleTask(flag: MutableState<Boolean>) {
    delay(500L)
    flag.value = !flag.value
}
