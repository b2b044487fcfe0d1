package app.pin

import app.bootstrap.PinResultHandler
import app.game.GameActivity
import cz.ixderen.argame.data.model.ar.ClickablePin
import cz.ixderen.argame.data.model.request.GameActivityRequest
import cz.ixderen.argame.ui.content.ar.find.FindPinActivity

/**
 * A one-argument callback that the game screens hand out; [kind] picks what it does with [owner].
 */
class CallbackHandler(private val owner: Any, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            // Back on a game screen without a top bar closes it.
            8 -> (owner as GameActivity<*>).finish()
            // A tap on a pin of the find-pin screen sends it as the panel's activity; the reply
            // settles the panel and ends the screen.
            14 -> {
                val activity = owner as FindPinActivity
                val pin = arg as ClickablePin
                val location = activity.lastLocation
                activity.state.startRequest(
                    GameActivityRequest(location?.latitude, location?.longitude, activity.gamePanel?.id, activity.gamePanel?.kind,
                        gamePanelPinId = pin.pinId, gameSessionId = activity.state.sessionId),
                    PinResultHandler(activity, pin, true),
                )
            }
        }
    }
}
