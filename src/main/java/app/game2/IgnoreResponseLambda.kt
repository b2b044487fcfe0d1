/*
 * No-op response callback for requests whose result is not needed. IGNORE_RESPONSE is one shared
 * instance exposed as a static field.
 */
package app.game2

import cz.ixderen.argame.data.model.response.GameActivityResponse

class IgnoreResponseLambda : (GameActivityResponse?) -> Unit {
    override fun invoke(response: GameActivityResponse?) {
    }

    companion object {
        @JvmField
        val IGNORE_RESPONSE = IgnoreResponseLambda()
    }
}
