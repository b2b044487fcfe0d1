package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.ErrorContent
import app.components.LoadingIndicator
import cz.ixderen.arthur.data.model.local.Data

/** The item of one Data that ComposeRecomposeHook restarts. */
object Notifier {
    /**
     * While [visible], a [width] by [height] dp box with [data]'s loading indicator, or its error
     * with [retry]; a success is handed to [callback] with its [revision]. A new revision starts
     * the item afresh.
     */
    @Composable
    fun dataItem(revision: Int, visible: Boolean, width: Int, height: Int, callback: (Any?, Any?) -> Unit, data: Data<*>, retry: () -> Unit) = key(revision) {
        LaunchedEffect(data) { if (data.isSuccess()) callback(revision, data.value) }
        if (visible) Box(Modifier.size(width.dp, height.dp)) {
            LoadingIndicator(Modifier, data)
            ErrorContent(Modifier, data, retry)
        }
    }
}
