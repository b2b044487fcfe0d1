package app.window

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.compose.runComposable

/** ui's Dialog, as hand-driven code calls it on its Composer. */
object DialogBox {
    /** A dialog window of [content] with [properties]; a dismiss request calls [onDismissRequest]. */
    @Suppress("UNCHECKED_CAST")
    fun dialog(onDismissRequest: () -> Unit, properties: DialogProperties, content: Any, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, changed) { Dialog(onDismissRequest, properties, content as @Composable () -> Unit) }
}
