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

// ---- app.ui.follow.FollowContentLambda's kinds 7 and 8: f_2's kinds 4 and 5, the 'OK' of the time
// and date pickers, are app.action.confirmTime and confirmDateTo (TimeConfirmButton's and
// DateToConfirmButton's click), on the same arguments; the kind tells nothing more than the picker's type.
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Suppress("UNUSED_PARAMETER")
fun f_2(state: androidx.compose.material3.TimePickerState, field: actions.PendingAction, hour: androidx.compose.runtime.MutableState<*>, minute: androidx.compose.runtime.MutableState<*>, visible: androidx.compose.runtime.MutableState<*>, kind: Int): () -> Unit =
    { app.action.confirmTime(state, hour, minute, field, visible) }

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun f_2(state: androidx.compose.material3.DatePickerState, field: actions.PendingAction, dateTo: androidx.compose.runtime.MutableState<*>, dateFrom: androidx.compose.runtime.MutableState<*>, visible: androidx.compose.runtime.MutableState<*>, kind: Int): () -> Unit =
    { app.action.confirmDateTo(state, field, dateTo as androidx.compose.runtime.MutableState<org.joda.time.DateTime?>, visible as androidx.compose.runtime.MutableState<Boolean>) }
