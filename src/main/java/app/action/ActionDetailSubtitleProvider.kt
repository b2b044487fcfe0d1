/*
 * Supplies an initial Compose state holding the detail's start minute, or null when detail is
 * null.
 */
package app.action

import androidx.compose.runtime.mutableStateOf
import cz.ixderen.arthur.data.model.request.ActionDetailRequestResponse

class ActionDetailSubtitleProvider(
    private val detail: ActionDetailRequestResponse.ActionDetail?
) : () -> Any? {
    override fun invoke(): Any? {
        return mutableStateOf(detail?.startMinute)
    }
}
