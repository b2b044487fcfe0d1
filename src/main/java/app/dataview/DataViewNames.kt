// Maps the compiled build's made-up holder of the Data state views (app.dataview.DataViews) onto
// app.components' views of a Data: its loading indicator and its error with a retry.
package app.dataview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components.ErrorContent
import app.components.LoadingIndicator
import cz.ixderen.arthur.data.model.local.Data

object DataViews {
    /** The loading indicator of [data]: LoadingIndicator. */
    @Composable
    fun DataState(modifier: Modifier, data: Data<*>) = LoadingIndicator(modifier, data)

    /** The error of [data] with a retry: ErrorContent. */
    @Composable
    fun DataContent(modifier: Modifier, data: Data<*>, onRetry: () -> Unit) = ErrorContent(modifier, data, onRetry)
}
