package app.action

import androidx.compose.runtime.mutableStateOf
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
        return mutableStateOf(detail?.startHour)
    }
}
