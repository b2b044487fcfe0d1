package app.ui.state

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components.ErrorContent
import app.components.LoadingIndicator
import cz.ixderen.arthur.data.model.local.Data

// The loading and error views under the names ProfileUiHelpers uses: app.components' own.

@Composable
fun LoadingState(modifier: Modifier, data: Data<*>?) = LoadingIndicator(modifier, data)

@Composable
fun ErrorState(modifier: Modifier, data: Data<*>?, onRetry: (() -> Unit)?) = ErrorContent(modifier, data, onRetry)

/** LambdaDispatcher kind 25's name for the list of photo previews, from which it removes one. */
typealias ChipGroupState = androidx.compose.runtime.snapshots.SnapshotStateList<app.photo.edit.PhotoPreview>
