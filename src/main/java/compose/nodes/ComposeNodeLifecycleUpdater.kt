// Left out of the build: a second copy of Compose runtime's changelist Operation$UseCurrentNode (javap of runtime 1.7.6; see README).
package compose.nodes

import B.b0_2
import E0.I0_2
import E0.a_2
import F0.A_2
import F0.z_2
import androidx.compose.runtime.ComposeNodeLifecycleCallback

internal object ComposeNodeLifecycleUpdater :
    z_2(0, 0, 3) {
    /**
     * Throws ClassCastException when the current node is not a ComposeNodeLifecycleCallback.
     */
    override fun a(
        insertIndex: A_2,
        currentIndex: a_2,
        newIndex: I0_2,
        nodeState: b0_2
    ) {
        (currentIndex.g() as ComposeNodeLifecycleCallback)
            .i()
    }
}
