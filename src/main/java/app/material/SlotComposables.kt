// SlotComposables written from its caller (app.search.MultiCaseLambda's case 3): the compiled build's body is not in the tree.
package app.material

import androidx.compose.runtime.Composer
import app.blocks.ComposableBlock
import app.layout.LayoutScope

/** A slot's state: nothing of it is read. */
class SlotState

/** The made-up holder of a slot. */
object SlotComposables {
    /** The slot's [content]; nothing tells what [state] and [scope] change. */
    fun Slot(state: SlotState, scope: LayoutScope, content: ComposableBlock, composer: Composer, changed: Int) {
        content.invoke(composer, 0)
    }
}
