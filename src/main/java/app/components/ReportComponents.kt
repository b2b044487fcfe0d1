// Written from its callers (app.map.DispatchLambda's variant 10): the compiled build's body is not in the tree.
package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.report.ReportState
import app.theme.appColors
import cz.ixderen.arthur.data.model.ReportType

object ReportComponents {
    /** One report [type] to choose, marked when [state] holds it; [onClick] chooses it. */
    @Composable
    fun ReportTypeItem(state: ReportState, type: ReportType, onClick: () -> Unit, index: Int) {
        Row(Modifier.fillMaxWidth().clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
            RadioButton(selected = state.value == type, onClick = onClick)
            Text(type.name, color = appColors.textDark)
        }
    }
}
