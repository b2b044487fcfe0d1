package O0

/* Maps the compiled build's shrunk name of the runtime's snapshot list (O0.t_2) onto SnapshotStateList. */
typealias t_2<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
