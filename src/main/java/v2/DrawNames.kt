// The compiled build's shrunk names of package v2 that app.layout.modifier's BlockAction uses (v2's
// other names, DataStore core's read states, stay in the left-out files that use them): BlockAction
// is the result of DensityImpl's drawing cache (ui's CacheDrawScope), so b, its block's scope, maps
// onto Compose's public ContentDrawScope; c, the result's own type, a non-suspending one-argument
// call that no public type of Compose or DataStore has, is written here.
package v2

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/** ContentDrawScope: the scope a draw result's block draws in. */
typealias b = ContentDrawScope

/** A draw result: runs its block on the scope it is drawn in. */
interface c {
    fun m(context: b): Any?
}
