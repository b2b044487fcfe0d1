package state

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components.ErrorContent
import app.components.LoadingIndicator
import cz.ixderen.arthur.data.model.local.Data

/*
 * The request-state views' made-up names that the compiled build's forms use, mapped onto the
 * app's own (app.components).
 */

/** The spinner of a loading [data]. */
@Composable
fun DataLoadingIndicator(modifier: Modifier = Modifier, data: Data<*>?) = LoadingIndicator(modifier, data)

/** The message of a failed [data]. */
@Composable
fun DataErrorText(modifier: Modifier = Modifier, data: Data<*>?) = ErrorContent(modifier, data)
