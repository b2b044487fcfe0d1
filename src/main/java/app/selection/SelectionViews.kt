// Written from its caller (app.map.ContentDispatchLambda's variant 1): the compiled build's body is not in the tree.
package app.selection

import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import app.detail.DetailOption
import app.theme.appColors

object SelectionViews {
    /** A selector of [option]: a radio button that hands the option to [onSelect]. */
    @Composable
    fun OptionSelector(onSelect: (Any?) -> Unit, option: DetailOption) =
        RadioButton(false, { onSelect(option) }, colors = RadioButtonDefaults.colors(unselectedColor = appColors.textDark))
}
