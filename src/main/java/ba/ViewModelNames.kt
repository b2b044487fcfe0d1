package ba

/* Maps the compiled build's shrunk names of package ba onto the app's classes that they name: a dialog with a field (com.bumptech.glide.ComposeUiUtils.showGalleryScreen). */

/** The dialog's view model. */
typealias i_2 = app.fielddialog.FieldDialogViewModel

/** Its result. */
val i_2.h get() = result

/** The dialog's effect on its result's success: the result goes to [onResult]; [continuation] is the compiled constructor's, unused. */
@Suppress("UNUSED_PARAMETER")
fun c(viewModel: i_2, onResult: (Any?) -> Any?, continuation: kotlin.coroutines.Continuation<*>?) = app.fielddialog.FieldDialogResult(onResult)
