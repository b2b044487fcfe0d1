// Maps the compiled build's made-up name of package refresh onto the runtime's group ends: a
// hand-built box's node and groups, then the restart group, whose scope it gives.
package refresh

import androidx.compose.runtime.Composer
import app.compose.endGroups

object GroupEnder {
    fun endBox(composer: Composer, vararg isNode: Boolean) = run {
        endGroups(composer, *isNode)
        composer.endRestartGroup()
    }
}
