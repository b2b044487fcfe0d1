// Written from its callers (app.search.ComposableContentLambda's tag 12, its restart) because the compiled build's
// body is not in the tree.
package app.objectevent

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.components.ErrorContent
import app.components.LoadingIndicator
import app.compose.runComposable
import app.theme.appColors
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2

object ObjectEventScreen {
    /** [event]'s title and description over [data]'s loading and error; nothing of [viewModel] is read. */
    fun content(event: ObjectEventV2, viewModel: ObjectEventViewModel, data: Data<*>, composer: Composer, changed: Int) =
        runComposable(composer, changed) {
            Column {
                Text(event.title ?: "", color = appColors.text, style = MaterialTheme.typography.titleLarge)
                Text(event.description ?: "", color = appColors.text, style = MaterialTheme.typography.bodyMedium)
                LoadingIndicator(data = data)
                ErrorContent(data = data)
            }
        }
}
