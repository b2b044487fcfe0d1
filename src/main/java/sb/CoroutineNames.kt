package sb

/* Maps the compiled build's shrunk name of kotlinx.coroutines' CoroutineScope (sb.x_2) onto it. */
typealias x_2 = kotlinx.coroutines.CoroutineScope
