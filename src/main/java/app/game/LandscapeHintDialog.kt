package app.game

import cz.ixderen.argame.data.Data
import cz.ixderen.argame.data.model.response.GameActivityResponse

/**
 * Hands the server's reply to a posted game activity on to [callback]: the body of a successful
 * response, which may be null. Loading, error and failure results call nothing.
 */
class LandscapeHintDialog(private val callback: (GameActivityResponse?) -> Unit) : suspend (Data<Any>) -> Unit {

    override suspend fun invoke(result: Data<Any>) {
        if (result is Data.Success) {
            callback(result.data as GameActivityResponse?)
        }
    }
}
