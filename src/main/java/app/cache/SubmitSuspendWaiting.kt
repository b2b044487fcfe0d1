package app.cache

import android.location.Location
import app.game.panels.GameHost

/**
 * SubmitSuspend's last case, left out of the build until GameHost is built (see README): any
 * index above 3 runs the GameHost avatar upload.
 */
class SubmitSuspendWaiting(
    private val receiver: Any,
    private val arg: Int,
    private val payload: Any?,
) {
    suspend fun invoke(): Any? =
        (receiver as GameHost).getGameApiRepo().uploadAvatar(arg, payload as Location)
}
