package J1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import app.common.util.composableLambdaOf
import app.compose.runComposable

/* Maps the compiled build's shrunk names of ui's window package (J1) onto it: Popup and its position provider and properties, and a dialog's properties. */
typealias x_2 = PopupPositionProvider

typealias y_2 = PopupProperties

object j_2 {
    /** Popup(positionProvider, onDismissRequest, properties, content); set bits of [defaults] leave the dismiss (2) and properties (4) at theirs. */
    fun a(
        positionProvider: PopupPositionProvider?,
        onDismissRequest: (() -> Any?)?,
        properties: PopupProperties?,
        content: ComposableLambda?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = runComposable(composer, changed) {
        Popup(
            positionProvider!!,
            onDismissRequest?.let { { it() } },
            properties ?: PopupProperties(),
            composableLambdaOf<@Composable () -> Unit>(content!!),
        )
    }
}

/** A dialog's properties (DialogProperties), which material3's BasicAlertDialog takes (ComposeActionLambda's case 1). */
typealias o_2 = androidx.compose.ui.window.DialogProperties

// ---- D6.AppUtils.EventDetailScreen: the confirm dialog's offer of a post about the new event.
typealias f_2 = app.ui.share.ShareConfirmLambda
