package jb

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.components.ErrorContent
import app.components.LoadingIndicator
import app.compose.runComposable
import cz.ixderen.arthur.data.model.local.Data

/* Maps the compiled build's shrunk class jb.b onto the app's status views that it holds: a result's spinner and its error. */
object b {
    /** LoadingIndicator(modifier, data). */
    fun c(modifier: Modifier?, data: Data<*>?, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, 0) { LoadingIndicator(modifier ?: Modifier, data) }

    /** ErrorContent(modifier, data, onRetry). */
    fun b(modifier: Modifier?, data: Data<*>?, onRetry: (() -> Unit)?, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, 0) { ErrorContent(modifier ?: Modifier, data, onRetry) }
}
