/*
 * Action that closes a Compose dialog by setting its shown state to false.
 */
package app.home3

import androidx.compose.runtime.MutableState

internal class ResetDialogAction(
    val dialogState: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke(): Unit {
        dialogState.value = false
    }
}
