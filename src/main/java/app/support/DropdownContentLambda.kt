/*
 * Emits the rows of a dropdown column. The close row always comes first, followed by edit and
 * delete rows only when their flags are set, in that fixed order. Each row is a full-width
 * clickable Text with the same padding, so a tap anywhere across the row fires its callback.
 */
package app.support

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppSpacing
import app.theme.appColors
import cz.ixderen.arthur.R

class DropdownContentLambda(
    val onClick: () -> Unit,
    val showEdit: Boolean,
    val onEdit: () -> Unit,
    val showDelete: Boolean,
    val onDelete: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The clickable modifier comes before padding, so the padded area is part of the touch
        // target rather than only the text itself.
        Text(
            text = stringResource(R.string.close),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onClick)
                    .padding(horizontal = AppSpacing.horizontal, vertical = 6.dp),
            color = appColors.text,
        )

        // With both flags false, only the close row is shown.
        if (showEdit) {
            Text(
                text = stringResource(R.string.edit),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onEdit)
                        .padding(horizontal = AppSpacing.horizontal, vertical = 6.dp),
                color = appColors.text,
            )
        }

        // Delete alone takes the Material theme's error color, while the other rows use
        // appColors.text.
        if (showDelete) {
            Text(
                text = stringResource(R.string.delete),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onDelete)
                        .padding(horizontal = AppSpacing.horizontal, vertical = 6.dp),
                color = MaterialTheme.colorScheme.error,
            )
        }
    }
}
