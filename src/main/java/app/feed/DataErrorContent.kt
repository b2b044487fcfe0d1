/*
 * Content lambda that shows the error of a Data value as footnote text in the theme's error
 * colour.
 */
package app.feed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.compose.runComposable
import app.theme.Typography
import cz.ixderen.arthur.data.model.local.Data

class DataErrorContent(private val data: Data<*>) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        // Prefers the error's message and falls back to its title. The result is null when data
        // has no error or the error has neither.
        val errorText = data.error?.let { it.message ?: it.title }
        // The replaceable group wraps the conditional stringResource call, so composition stays
        // consistent when the branch flips between error text and the fallback string.
        composer.startReplaceableGroup(-117433727)
        var text = errorText ?: ""
        if (errorText == null) runComposable(composer, 0) { text = stringResource(2131886380) }
        composer.endReplaceableGroup()
        runComposable(composer, 0) { Text(
            text, color = MaterialTheme.colorScheme.error,
            style = Typography.FOOTNOTE,
        ) }
    }
}
