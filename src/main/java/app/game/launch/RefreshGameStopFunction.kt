/*
 * Wraps refreshGameStop as a function taking a Continuation, forwarding the captured context,
 * layout scope and both Boolean states to it.
 */
package app.game.launch

import android.content.Context
import androidx.compose.runtime.MutableState
import cz.ixderen.arthur.ui.content.detail.DetailScreenLayoutScope
import kotlin.coroutines.Continuation

class RefreshGameStopFunction(private val context: Context, private val scope: DetailScreenLayoutScope, private val dataState: MutableState<Boolean>, private val flagState: MutableState<Boolean>) : (Continuation<Unit>) -> Unit {
    override fun invoke(continuation: Continuation<Unit>) = refreshGameStop(context, scope, dataState, flagState)
}
