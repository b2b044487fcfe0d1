package app.ui.data

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components.ErrorContent
import app.components.LoadingIndicator
import app.ui.components.DataStateHandler
import cz.ixderen.arthur.data.model.local.Data

// A result's progress, error and success under the names the sign-in screens use: app.components'
// LoadingIndicator and ErrorContent, app.ui.components' DataStateHandler.

/** A spinner while [data] loads. */
@Composable
fun DataProgress(data: Data<*>) = LoadingIndicator(Modifier, data)

/** The error of [data] while it has one. */
@Composable
fun DataError(data: Data<*>) = ErrorContent(Modifier, data)

/** Runs [onSuccess] each time [data] turns into a loaded value. */
@Composable
fun HandleDataState(data: Data<*>, onSuccess: () -> Unit) = DataStateHandler(data, onSuccess)

/** The same, in the form that passes a flag as well; no caller's result depends on it. */
@Composable
fun HandleDataState(data: Data<*>, onSuccess: () -> Unit, flag: Boolean) = DataStateHandler(data, onSuccess)

/** A spinner while any of [data] loads. */
@Composable
fun DataStatesView(data: Array<Data<*>>) {
    LoadingIndicator(Modifier, data.firstOrNull { it.isLoading() } ?: Data.empty<Any>())
}

/** The error of [data] while it has one. */
@Composable
fun DataStateView(data: Data<*>) = ErrorContent(Modifier, data)

/** The sign-in's progress. */
@Composable
fun DataStatusView(data: Data<*>?) = LoadingIndicator(Modifier, data ?: Data.empty<Any>())

/** The sign-in's error. */
@Composable
fun DataMessageView(data: Data<*>?) = ErrorContent(Modifier, data)
