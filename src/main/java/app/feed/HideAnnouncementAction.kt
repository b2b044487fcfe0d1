/*
 * Click callback that launches hideAnnouncementCoroutine in the given scope for the captured item.
 * Each call starts a new coroutine.
 */
package app.feed

import androidx.compose.runtime.MutableState
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.ListItemContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HideAnnouncementAction(
    private val scope: CoroutineScope,
    private val viewModel: HomeTabViewModel,
    private val item: ListItemContainer.AnnouncementItem,
    private val dismissState: MutableState<Data<*>>,
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            hideAnnouncementCoroutine(viewModel, item, dismissState)
        }
    }
}
