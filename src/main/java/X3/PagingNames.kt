// Maps the compiled build's shrunk names of androidx.paging (X3) onto its public API: N0_2 is
// PagingSource, its b its invalidate. These forward and hold no logic of their own.
package X3

typealias N0_2 = androidx.paging.PagingSource<*, *>

/** PagingSource.invalidate. */
fun N0_2.b() = invalidate()

/** A paged list's loaded items (ItemSnapshotList). */
typealias C_2 = androidx.paging.ItemSnapshotList<*>

/** Its size. */
fun C_2.b() = size

// ---- app.ui.compose.ComposeSlotLambda's branch 12: the home feed page's callback on its view model.

/** The compiled build's lambda class D0_2 built as the feed page takes it (kind 20 on the feed's view model). */
fun D0_2(viewModel: app.feed.HomeTabViewModel?, kind: Int) = app.feed.FeedPageCallback(viewModel, kind)

// ---- com.bumptech.glide.ComposeUiUtils.showGalleryScreen: the dialog's dismiss.

/** The dismiss of a dialog with a field (app.fielddialog.FieldDialogDismiss). */
@Suppress("UNUSED_PARAMETER")
fun D0_2(onResult: (Any?) -> Any?, kind: Int) = app.fielddialog.FieldDialogDismiss(onResult)
