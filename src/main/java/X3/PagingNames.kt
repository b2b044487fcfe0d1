// Maps the compiled build's shrunk names of androidx.paging (X3) onto its public API: N0_2 is
// PagingSource, its b its invalidate. These forward and hold no logic of their own.
package X3

typealias N0_2 = androidx.paging.PagingSource<*, *>

/** PagingSource.invalidate. */
fun N0_2.b() = invalidate()

// p3's block (issue 17).

/** A paged list's loaded items (ItemSnapshotList). */
typealias C_2 = androidx.paging.ItemSnapshotList<*>

/** Its size. */
fun C_2.b() = size

// ---- com.bumptech.glide.ComposeUiUtils.showGalleryScreen: the dialog's dismiss.

/** The dismiss of a dialog with a field (app.fielddialog.FieldDialogDismiss). */
@Suppress("UNUSED_PARAMETER")
fun D0_2(onResult: (Any?) -> Any?, kind: Int) = app.fielddialog.FieldDialogDismiss(onResult)
