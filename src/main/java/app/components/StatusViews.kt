package app.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.feed.DataErrorContent
import app.map.NullableLoadingIndicatorContent
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.local.Data

/** A spinner shown while [data] loads, with its loading message; without data it always shows. */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier, data: Data<*>? = null) {
    AnimatedVisibility(data == null || data.isLoading(), modifier) { NullableLoadingIndicatorContent(data).invoke(this) }
}

/** The error of [data] while it has one, with a retry button when [onRetry] is given. */
@Composable
fun ErrorContent(modifier: Modifier = Modifier, data: Data<*>?, onRetry: (() -> Unit)? = null) {
    AnimatedVisibility(data != null && data.isError(), modifier) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            if (data != null) DataErrorContent(data).invoke(this@AnimatedVisibility, currentComposer, 0)
            if (onRetry != null) {
                TextButton(onClick = onRetry) { Text(stringResource(R.string.common_retry)) }
            }
        }
    }
}
