// ComponentRenderer written from its caller (app.search.MultiCaseLambda's case 2): the compiled build's body is not in the tree.
package app.material

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.runComposable

/** A component's spec: nothing of it is read. */
class ComponentSpec

/** The made-up renderer of a component. */
class ComponentRenderer {
    /** The component's room on [modifier]; nothing tells what of [spec] it shows. */
    fun Render(spec: ComponentSpec, modifier: Modifier, composer: Composer, changed: Int) =
        runComposable(composer, 0) { Box(modifier) }
}
