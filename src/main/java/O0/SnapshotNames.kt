// Maps the compiled build's shrunk names of package O0 (the Compose runtime's snapshots) onto its
// public API: t_2 is the snapshot state list that the lists' item lambdas read by index.
package O0

typealias t_2<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>

/** The comments screen's send action (ComposeUiUtils' showItemsScreen makes it of the view model and the object's id). */
typealias s_2 = com.bumptech.glide.CommentSendAction
