package app.quest

import cz.ixderen.argame.data.model.response.GameActivityResponse

/** Callback for game activity responses that does nothing. */
object GameResponseHandler : (GameActivityResponse?) -> Unit {
    /**
     * Fits wherever a response callback is required but not needed.
     */
    override fun invoke(response: GameActivityResponse?) {
        // The response is intentionally ignored.
    }
}
