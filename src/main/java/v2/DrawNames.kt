// The compiled build's shrunk names around a drawing cache's result (app.layout.modifier's
// BlockAction): b maps onto Compose's public ContentDrawScope; c, the result's own type, matches no
// library class and is written here.
package v2

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/** ContentDrawScope: the scope a draw result's block draws in. */
typealias b = ContentDrawScope

/** A draw result: runs its block on the scope it is drawn in. */
interface c {
    fun m(context: b): Any?
}
