/*
 * Builds a click handler that flips a dropdown's expanded state, for example from false to true.
 * Clicks are ignored while the data is loading.
 */
package app.groupgame.ui

import androidx.compose.runtime.MutableState
import cz.ixderen.arthur.data.model.local.Data

internal object ToggleLoadingAction : (
    Data<*>,
    MutableState<Boolean>
) -> () -> Unit {
    override fun invoke(
        data: Data<*>,
        expandedState: MutableState<Boolean>
    ): () -> Unit = {
        if (!data.isLoading()) {
            expandedState.value = !expandedState.value
        }
    }
}
