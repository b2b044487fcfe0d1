/*
 * Replays a call to ActionScreens.ActionDetailContent: the constructor stores fifteen arguments,
 * and each invoke passes them on unchanged and in order, followed by the supplied composer and two
 * flag words.
 */
package app.action

import E0.p_2
import E0.q_2
import V3.B_2
import app.location.DraftData
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.request.ActionDetailRequestResponse
import cz.ixderen.arthur.data.model.response.AddressResponse

/**
 * Restart lambda that calls [ActionScreens.ActionDetailContent] again with the captured arguments.
 */
class ActionDetailContent2(
    private val state: B_2?,
    private val callbacks: DraftData?,
    private val items: List<*>?,
    private val location: Location?,
    private val onSelect: ((Any?) -> Any?)?,
    private val onDismiss: (() -> Any?)?,
    private val data: Data?,
    private val onRetry: (() -> Any?)?,
    private val title: String?,
    private val subtitle: Data?,
    private val detail: ActionDetailRequestResponse.ActionDetail?,
    private val attachments: List<*>?,
    private val extra: Data?,
    private val isEnabled: Boolean,
    private val address: AddressResponse?,
    changed: Int,
    private val changed1: Int,
) : (p_2, Int) -> Unit {
    /**
     * The incoming changedFlags is never read; only composer is passed on, so the call depends on
     * the captured fields alone.
     */
    override fun invoke(composer: p_2, changedFlags: Int) {
        // The first flag word comes from a fixed constant passed through q_2.W, not from the
        // constructor's changed value.
        val flags = q_2.W(1075839561)
        // The second flag word is taken from changed1 on every invocation.
        val flags1 = q_2.W(changed1)
        ActionScreens.ActionDetailContent(
            state,
            callbacks,
            items,
            location,
            onSelect,
            onDismiss,
            data,
            onRetry,
            title,
            subtitle,
            detail,
            attachments,
            extra,
            isEnabled,
            address,
            composer,
            flags,
            flags1,
        )
    }
}
