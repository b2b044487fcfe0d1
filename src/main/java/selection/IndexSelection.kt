// Written from its caller (app.ui.compose.ActionLambda's last kind, a click that hands its value to ya.h_2's D and then C): the compiled build's body is not in the tree.
package selection

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

/** An index that a click picks: [select] and then [confirm] are given the same value, each kept in its own state. */
class IndexSelection {
    var selected by mutableIntStateOf(0)
        private set
    var confirmed by mutableIntStateOf(0)
        private set

    fun select(index: Int) {
        selected = index
    }

    fun confirm(index: Int) {
        confirmed = index
    }
}
