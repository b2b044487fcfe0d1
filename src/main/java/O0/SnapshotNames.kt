package O0

// Maps the compiled build's shrunk names of package O0 (the Compose runtime's snapshots) onto its
// public API: t_2 is the snapshot state list that the lists' item lambdas read by index.

typealias t_2 = androidx.compose.runtime.snapshots.SnapshotStateList<*>
