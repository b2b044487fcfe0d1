package status

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components.ErrorContent
import app.components.LoadingIndicator
import cz.ixderen.arthur.data.model.local.Data

/* The place screen's made-up names of the request-state views, mapped onto app.components. */

@Composable
fun LoadingOverlay(modifier: Modifier = Modifier, data: Data<*>?) = LoadingIndicator(modifier, data)

@Composable
fun ErrorMessage(modifier: Modifier = Modifier, data: Data<*>?) = ErrorContent(modifier, data)

/* The place form's request-state views (status.StatusViews), in the compiled calls' form. */
object StatusViews {
    fun statusDialog(modifier: Modifier?, data: Data<*>?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        app.compose.runComposable(composer, 0) { LoadingIndicator(modifier ?: Modifier, data) }

    fun statusMessage(modifier: Modifier?, data: Data<*>?, onRetry: (() -> Unit)?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        app.compose.runComposable(composer, 0) { ErrorContent(modifier ?: Modifier, data, onRetry) }
}
