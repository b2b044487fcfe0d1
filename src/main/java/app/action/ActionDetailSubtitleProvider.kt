package app.action

import E0.U_2
import E0.q_2
import cz.ixderen.arthur.data.model.request.ActionDetailRequestResponse

/**
 * Creates the initial state holding the detail's start minute, or null when there is no detail.
 */
class ActionDetailSubtitleProvider(
    private val detail: ActionDetailRequestResponse.ActionDetail?
) : () -> Any? {
    override fun invoke(): Any? {
        return q_2.N(detail?.startMinute, U_2.X)
    }
}
