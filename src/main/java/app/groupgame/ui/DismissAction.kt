/*
 * Builds a callback that closes a dropdown by setting its expanded state to false.
 */
package app.groupgame.ui

import androidx.compose.runtime.MutableState

internal object DismissAction : (MutableState<Boolean>) -> () -> Unit {
    override fun invoke(expandedState: MutableState<Boolean>): () -> Unit = {
        expandedState.value = false
    }
}
