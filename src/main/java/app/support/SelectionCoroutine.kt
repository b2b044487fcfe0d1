/*
 * Syncs GamePlayer with a selection flag. When selected, it records placeId in valueState and
 * calls playUrl for it, unless that id is already recorded. When not selected, it sends
 * PauseAction.PAUSE.
 */
package app.support

import android.content.Context
import app.player.GamePlayer
import app.player.PauseAction
import kotlinx.coroutines.CoroutineScope

class SelectionCoroutine(
    private val placeId: String,
    private val context: Context,
    private val selectedState: androidx.compose.runtime.MutableState<Boolean>,
    private val valueState: androidx.compose.runtime.MutableState<String?>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (selectedState.value) {
            // Already playing this one.
            if (valueState.value == placeId) {
                return
            }
            // The id is stored before playUrl, so a repeated launch with the same selection
            // returns early instead of restarting playback.
            valueState.value = placeId
            GamePlayer.playUrl(context, placeId)
        } else {
            GamePlayer.withPlayer(context, PauseAction.PAUSE)
        }
    }
}
