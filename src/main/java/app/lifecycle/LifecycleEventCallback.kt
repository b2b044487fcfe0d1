// Written from its caller (app.search.MultiLambda's id 5); the compiled build's body is not in the tree.
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** A lifecycle observer that hands each event of the lifecycle to [callback]; [kind] is the compiled build's merged-class kind. */
class LifecycleEventCallback(private val callback: (Any?) -> Any?, private val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        callback(event)
    }
}
