// Written from its caller (app.search.ScreenLambda kind 2, the launcher's content), because the
// compiled build's body is not in the tree.
package app.prompt

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.runComposable
import cz.ixderen.arthur.R

object PromptDialogs {
    /** The prompt of a found update (MainActivity's promptData): its one button runs [onUpdate]. */
    fun PromptDialog(modifier: Modifier?, onUpdate: () -> Any?, composer: Composer, changed: Int) = runComposable(composer, changed) {
        AlertDialog(
            onDismissRequest = {},
            confirmButton = { TextButton(onClick = { onUpdate() }) { Text(stringResource(R.string.main_update)) } },
            modifier = modifier ?: Modifier,
            title = { Text(stringResource(R.string.main_update_title)) },
            text = { Text(stringResource(R.string.main_update_text)) },
        )
    }
}
