// ItemRowContent written from its caller (app.ui.compose.ComposeSlotLambda's branch 11): the compiled build's body is not in the tree.
package app.lists

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.appColors

/** A row's content: the text of each of [items]; nothing tells when [refreshAction] runs. */
class ItemRowContent(private val items: List<*>?, private val refreshAction: ((Any?) -> Any?)?) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val shown = items.orEmpty()
        scope.items(shown.size) { index -> Text(shown[index].toString(), Modifier.padding(8.dp), color = appColors.onBackground) }
    }
}
