/*
 * Suspending function object that ignores the scope it gets and just calls dataSource.collect().
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.compose

class SuspendingCollector(
    val dataSource: DragTargetHolder
) : suspend (sb.x_2) -> Unit {

    override suspend fun invoke(coroutineScope: sb.x_2) {
        this.dataSource.collect()
    }
}
