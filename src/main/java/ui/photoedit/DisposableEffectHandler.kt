// Written from its caller (app.ui.compose.MultiStepLambda's kind 2, a DisposableEffect's observer): the compiled build's body is not in the tree.
package ui.photoedit

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

/** A lifecycle observer that runs [resume] with the event each time its owner resumes; nothing tells the role of [scope] and [launch]. */
class DisposableEffectHandler(
    private val scope: CoroutineScope,
    private val resume: (Any?) -> Any?,
    private val launch: (Any?) -> Any?,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) resume(event)
    }
}
