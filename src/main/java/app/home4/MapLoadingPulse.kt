/*
 * Sets visible to true, calls d on source, then sets it back to false after one second.
 */
package app.home4

import Y3.d
import kotlinx.coroutines.delay

private suspend fun MapLoadingPulse(source: Y3.d_2<*>, visible: androidx.compose.runtime.MutableState<Boolean>) {
    visible.value = true
    source.d()
    delay(1000)
    visible.value = false
}
