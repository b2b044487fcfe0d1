package app.ui.compose

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.compose.runComposable

/*
 * Maps the compiled build's made-up names of this package onto the libraries' public API:
 * ForwardingComposeLambda is Snackbar's restart lambda (its data, modifier, shape and five colours).
 */
typealias ScrollingContentState = SnackbarData

object ForwardingContent {
    /** Snackbar(data, modifier, shape, container, content, action, action content and dismiss colours). */
    fun forward(
        data: SnackbarData, modifier: Modifier, shape: Shape, containerColor: Long, contentColor: Long, actionColor: Long,
        actionContentColor: Long, dismissActionContentColor: Long, composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer, changed) {
        Snackbar(
            data, modifier, shape = shape, containerColor = Color(containerColor.toULong()), contentColor = Color(contentColor.toULong()),
            actionColor = Color(actionColor.toULong()), actionContentColor = Color(actionContentColor.toULong()),
            dismissActionContentColor = Color(dismissActionContentColor.toULong()),
        )
    }
}
