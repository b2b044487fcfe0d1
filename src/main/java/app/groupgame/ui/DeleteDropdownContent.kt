/*
 * Builds the content of a dropdown menu that holds a single delete-session entry, as a composable
 * lambda that runs inside a column scope. The entry is disabled while the shared Data reports
 * loading. A click runs the delete callback and then collapses the menu through the expanded
 * state.
 */
package app.groupgame.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.appColors
import app.theme.Dimens
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.local.Data

object DeleteDropdownContent : (
    Data<*>,
    () -> Unit,
    MutableState<Boolean>
) -> @Composable ColumnScope.() -> Unit {
    override fun invoke(
        data: Data<*>,
        deleteCallback: () -> Unit,
        expandedState: MutableState<Boolean>
    ): @Composable ColumnScope.() -> Unit = {
        val text = stringResource(R.string.label_delete_game_session)
        val onClick = remember(deleteCallback) {
            {
                // The click handler is remembered per deleteCallback; inside it the delete runs
                // first and the menu closes after it.
                deleteCallback()
                expandedState.value = false
            }
        }
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = !data.isLoading(), onClick = onClick)
                .padding(horizontal = Dimens.contentHorizontalPadding),
            color = appColors.text
        )
    }
}
