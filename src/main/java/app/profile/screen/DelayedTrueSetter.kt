/*
 * Waits 600 ms, then sets the flag true. Calling it again keeps it true.
 */
package app.profile.screen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun DelayedTrueSetter(flag: MutableState<Boolean>) {
    delay(600L)
    flag.value = true
}
