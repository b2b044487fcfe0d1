// Written from its caller (app.search.MultiLambda's id 5); the compiled build's body is not in the tree.
package app.lifecycle

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/** What an effect that added [observer] to [lifecycle] undoes when it leaves: the observer is removed. */
class ObserverRemoval(private val owner: Any?, private val lifecycle: Lifecycle, private val observer: LifecycleObserver, private val kind: Int) :
    DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
