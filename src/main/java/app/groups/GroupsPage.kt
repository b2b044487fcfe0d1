// Written from its caller (app.ui.compose.SheetContentLambda's mode 2, a screen's content); the compiled build's body is not in the tree.
package app.groups

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import app.components.ErrorContent
import app.components.LoadingIndicator
import app.theme.AppSpacing
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.local.Data

/** The view model of the page (Hilt's U9.k), of which nothing is read. */
class GroupsPageViewModel : ViewModel()

/**
 * The page's content in the scaffold's [padding]: the loading and the error of its two results,
 * and a button that opens the group creation ([onCreateGroup]). Nothing tells the role of
 * [onAction] or [extraContent], so they are not used.
 */
@Composable
fun GroupsPageContent(
    padding: PaddingValues, data: Data<*>?, initialData: Data<*>?, onCreateGroup: () -> Any?, onAction: () -> Unit, extraContent: Any?,
) {
    Column(Modifier.fillMaxSize().padding(padding).padding(AppSpacing.medium), horizontalAlignment = Alignment.CenterHorizontally) {
        LoadingIndicator(Modifier, data)
        ErrorContent(Modifier, data)
        LoadingIndicator(Modifier, initialData)
        ErrorContent(Modifier, initialData)
        Button(onClick = { onCreateGroup() }) { Text(stringResource(R.string.create_group)) }
    }
}
