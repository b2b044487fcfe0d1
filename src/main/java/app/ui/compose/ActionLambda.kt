/*
 * Runs one of four actions on a captured target and Int, picked by kind: 0 passes the value to a
 * z0, 1 refreshes a place, 2 starts an upload request, and any other kind calls D then C on a
 * ya.h_2. A target of the wrong type makes its cast throw ClassCastException.
 */
package app.ui.compose

import C0.z0
import app.game.GameViewModel
import app.place.ui.PlaceDetailViewModel
import app.game.panels.FinishUploadCallback
import app.game.panels.GameHost
import cz.ixderen.argame.data.model.request.GameActivityRequest
import cz.ixderen.argame.ui.content.ar.upload.UploadPinActivity
import ya.C
import ya.D

class ActionLambda(
    val target: Any,
    val value: Int,
    val kind: Int,
) : () -> Unit {
    override operator fun invoke(): Unit = when (kind) {
        0 -> {
            (target as z0).invoke(value)
            Unit
        }
        1 -> {
            val viewModel = target as PlaceDetailViewModel
            viewModel.onPlaceSelected(value)
            // Drops the cache entry keyed by the id, for example place_7 for value 7.
            viewModel.removeCacheEntry("place_" + value)
            viewModel.setCurrentPlace(value)
            Unit
        }
        2 -> {
            val activity = target as UploadPinActivity
            val gameViewModel: GameViewModel = activity.state as GameHost

            // value is both the panel id in the request and the id given to the completion
            // callback.
            gameViewModel.startRequest(
                GameActivityRequest(
                    gamePanelId = value,
                    kind = "room_signatures",
                    gameSessionId = (activity.state as GameHost).sessionId,
                ),
                FinishUploadCallback(activity, value),
            )
            Unit
        }
        else -> {
            val state = target as ya.h_2
            state.D(value)
            state.C(value)
            Unit
        }
    }
}
