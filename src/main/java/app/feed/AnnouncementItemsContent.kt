/*
 * Per-index content for a list. It takes the container that listItems.b returns for an index and
 * chooses what to draw from its type. An AnnouncementItem goes to AnnouncementItemRoute.
 * FollowSuggestions goes to ProfileUiHelpers.renderProfileListScreen with its profiles. Any other
 * non-null container goes to onItemAction.
 */
package app.feed

import E0.E
import E0.Q
import E0.W
import E0.e
import E0.s
import M0.g
import Y3.b
import app.compose.runComposable
import app.profile.ui.ProfileUiHelpers
import cz.ixderen.arthur.data.model.local.ListItemContainer

class AnnouncementItemsContent(
    private val listItems: Y3.d_2<ListItemContainer>,
    private val viewModel: HomeTabViewModel,
    private val imageLoader: V3.B_2,
    private val isPreview: Boolean,
    private val onItemAction: M0.a_2,
) : (o0.a_2, Int, E0.p_2, Int) -> Unit {
    override fun invoke(scope: o0.a_2, index: Int, composer: E0.p_2, changed: Int) {
        var dirty = changed
        if ((dirty and 0x70) == 0) {
            dirty = dirty or if (composer.e(index)) 32 else 16
        }
        if ((dirty and 0x2d1) == 144 && composer.E()) {
            composer.Q()
            return
        }

        val container = listItems.b(index) as ListItemContainer?
        val data = container as? ListItemContainer.AnnouncementItem
        // Each W call here is matched by exactly one s(false) on every path below, so each branch
        // closes its group before the next type test or return.
        composer.W(-948265907)
        if (data == null) {
            composer.s(false)
            val suggestions = container as? ListItemContainer.FollowSuggestions
            composer.W(-948265307)
            if (suggestions == null) {
                composer.s(false)
                // A null container matches no branch and draws nothing for this index.
                if (container != null) {
                    onItemAction.g(index, container, composer, dirty shr 3 and 0xe)
                }
            } else {
                runComposable(composer, 0) { ProfileUiHelpers.renderProfileListScreen(suggestions.profiles, imageLoader, viewModel) }
                composer.s(false)
            }
        } else {
            AnnouncementItemRoute(data, viewModel, imageLoader, isPreview, index, composer, dirty shl 12 and 0x70000 or 0x1240)
            composer.s(false)
        }
    }
}
