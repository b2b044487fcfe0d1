package app.ui.compose

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

// Collects the snapshot values read from [source] into [collector].
class SuspendCollectLambda(
    val source: o0.x_2,
    val collector: CollectTarget,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val spacing = LayoutDefaults.spacing
        // snapshotFlow emits only when the value it reads changes. collect keeps suspending until
        // the calling scope is cancelled.
        snapshotFlow(B0.a_2(source, 2)).collect(B0.g_2(source, 1, collector))
    }
}
