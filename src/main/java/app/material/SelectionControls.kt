// SelectionControls written from its caller (app.search.MultiCaseLambda's case 1): the compiled build's body is not in the tree.
package app.material

import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composer
import androidx.compose.ui.state.ToggleableState
import app.compose.runComposable

/** The made-up holder of a selection control. */
object SelectionControls {
    /** A checkbox in [state] and [colors]; a tap hands [onChange] whether it is now checked. */
    @Suppress("UNCHECKED_CAST")
    fun Control(state: ControlState, colors: ControlColors, onChange: Function1<*, *>, composer: Composer, changed: Int) =
        runComposable(composer, 0) {
            TriStateCheckbox(state, { (onChange as (Boolean) -> Unit)(state != ToggleableState.On) }, colors = colors)
        }
}
