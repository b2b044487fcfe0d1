package sb

/* Maps the compiled build's shrunk name of kotlinx.coroutines' CoroutineScope (sb.x_2) onto it. */
typealias x_2 = kotlinx.coroutines.CoroutineScope

/** kotlinx.coroutines' builders: r is launch in its compiled default form (tasks.TaskLauncher.launch). */
object y_2 {
    fun r(scope: kotlinx.coroutines.CoroutineScope, context: kotlin.coroutines.CoroutineContext?, start: Int, block: Any, defaults: Int) =
        tasks.TaskLauncher.launch(scope, context, start, block, defaults)
}
