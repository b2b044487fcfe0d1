// Maps the made-up holder of the home map page's (com.bumptech.glide.c.f's) group ends onto the runtime's.
package overlay

import androidx.compose.runtime.Composer

object GroupSequences {
    /** Ends the hand-built box's node and groups, then the restart group, whose scope it gives. */
    fun endBoxAndRestart(composer: Composer, vararg isNode: Boolean) = refresh.GroupEnder.endBox(composer, *isNode)
}
