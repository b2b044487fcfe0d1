// Written from its callers (ComposeLambda's case 13 restarts StringResources.chips on it), because
// the compiled build's body is not in the tree.
package app.chips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import app.theme.AppSpacing

/** The state of a group of chips: the labels chosen in it. */
class ChipGroupState {
    val selected = mutableStateListOf<String>()
}

/** The chips of [labels], each chosen or not in [state]; a tap chooses a chip or leaves it. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ChipGroup(state: ChipGroupState, labels: List<String>) {
    FlowRow(horizontalArrangement = Arrangement.spacedBy(AppSpacing.small)) {
        labels.forEach { label ->
            FilterChip(
                label in state.selected,
                { if (!state.selected.remove(label)) state.selected.add(label) },
                { Text(label) },
            )
        }
    }
}
