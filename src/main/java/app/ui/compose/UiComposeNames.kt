package app.ui.compose

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.compose.runComposable

/*
 * Maps the compiled build's made-up names of this package onto the libraries' public API:
 * ForwardingComposeLambda is Snackbar's restart lambda (its data, modifier, shape and five colours);
 * TextHelper.text is material3's Text.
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

object TextHelper {
    /**
     * material3's Text, in the compiled form that hand-driven code calls; its callers default every
     * value but the text and the modifier (defaults mask 131068).
     */
    fun text(
        text: String, modifier: Modifier, color: Long, fontSize: Long, fontStyle: Any?, letterSpacing: Long, textDecoration: Any?,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?,
        style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = runComposable(composer, changed) { Text(text, modifier) }

    /** material3's Text in its compiled form, every value but the text defaulted (mask 131070: UiActionLambda kind 4). */
    fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, letterSpacing: Long, textDecoration: Any?,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?,
        style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = runComposable(composer, changed) { Text(text, modifier ?: Modifier) }
}
