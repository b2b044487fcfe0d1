package app.action

import E0.U_2
import E0.q_2
import cz.ixderen.arthur.data.model.request.ActionDetailRequestResponse

/**
 * Creates the initial state holding the detail's start hour, or null when there is no detail.
 */
class ActionDetailTitleProvider(
    private val detail: ActionDetailRequestResponse.ActionDetail?
) : () -> Any? {

    /**
     * The state holds null when detail or its startHour is absent, but it is still created.
     */
    override fun invoke(): Any? {
        return q_2.N(detail?.startHour, U_2.X)
    }
}
