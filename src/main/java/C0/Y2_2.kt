package C0

import androidx.compose.runtime.Composer
import D6.AppUtils

/**
 * Written from its caller (D6.AppUtils.EventDetailScreen), because the compiled build's restart
 * lambda C0.Y2_2 is not in the tree: it composes the event detail again with its arguments.
 */
class Y2_2(
    private val navHostController: V3.B_2,
    private val viewModel: R9.EventDetailViewModel,
    private val eventId: Int,
    private val title: String?,
    private val systemUiController: a6.a_2,
    private val showConfirmDialog: Boolean,
    private val changed: Int,
    @Suppress("unused") private val kind: Int,
) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, ignored: Int): Any? {
        AppUtils.EventDetailScreen(navHostController, viewModel, eventId, title, systemUiController, showConfirmDialog, composer, E0.q_2.W(changed or 1))
        return Unit
    }
}
