/*
 * Renders the create-post title or hint as a Text, chosen by which constant is invoked; it must be
 * called from a composable.
 */
package app.post

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cz.ixderen.arthur.R

enum class PostCreationLabel {
    TITLE_LABEL,
    HINT_LABEL;

    @Composable
    operator fun invoke() {
        when (this) {
            TITLE_LABEL -> Text(text = stringResource(R.string.create_post_title))
            HINT_LABEL -> Text(text = stringResource(R.string.create_post_hint))
        }
    }
}
