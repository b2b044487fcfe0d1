package xb

/* Maps the compiled build's shrunk name of kotlinx.coroutines' CoroutineScope (xb.e_2) onto it. */
typealias e_2 = kotlinx.coroutines.CoroutineScope
