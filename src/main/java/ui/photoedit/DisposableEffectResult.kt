package ui.photoedit

import app.ar.ArViewModel
import app.ar.OrientationTracker
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

// Written from its callers (app.ui.compose.CompositeLambda's case 14, the AR screen's effect, and MultiStepLambda's kind 2, a lifecycle observer's effect): the compiled build's body is not in the tree.

/** What a DisposableEffect undoes when it leaves; [kind] 0 removes observer [second] from owner [first]'s lifecycle, 1 releases the AR screen's sensors ([first], its tracker) and [second]'s location updates. */
class DisposableEffectResult(private val first: Any?, private val kind: Int, private val second: Any?) : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            0 -> (first as LifecycleOwner).lifecycle.removeObserver(second as LifecycleObserver)
            1 -> {
                val tracker = first as OrientationTracker
                tracker.sensorManager.unregisterListener(tracker)
                (second as ArViewModel).repoContainer.locationRepo.let { it.locationManager.removeUpdates(it.locationListener) }
            }
        }
    }
}
