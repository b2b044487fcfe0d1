/*
 * Composable wrapper that captures its arguments at construction and forwards all of them
 * unchanged to Notifier.dataItem when invoked inside composition, so that call can be passed
 * around as an object.
 */
package app.map

import androidx.compose.runtime.Composable
import app.ui.Notifier

class ComposeRecomposeHook(
    private val revision: Int,
    private val visible: Boolean,
    private val width: Int,
    private val height: Int,
    private val callback: (Any?, Any?) -> Unit,
    private val data: Data,
    private val content: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        Notifier.dataItem(
            revision,
            visible,
            width,
            height,
            callback,
            data,
            content,
        )
    }
}
