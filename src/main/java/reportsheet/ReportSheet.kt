package reportsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import bugreport.ReportTextForm
import app.theme.AppSpacing
import app.theme.appColors
import cz.ixderen.arthur.data.model.ReportType
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.request.BugReportRequest

/**
 * The report sheet's content (SheetContentLambda mode 3): the chosen report [type], the user's
 * description and its send button. The report goes to [report] about the object [objectId]; [data]
 * is its sending state, whose error shows under the button; once sent, the sheet is dismissed.
 */
object ReportSheet {
    fun show(
        type: ReportType, onDismiss: () -> Unit, report: (BugReportRequest) -> Unit, data: Data<*>, objectId: Int,
        composer: Composer, changed: Int,
    ) = runComposable(composer, changed) { ReportSheetContent(type, onDismiss, report, data, objectId) }
}

@Composable
fun ReportSheetContent(type: ReportType, onDismiss: () -> Unit, report: (BugReportRequest) -> Unit, data: Data<*>, objectId: Int) {
    if (data.isSuccess()) LaunchedEffect(data) { onDismiss() }
    Column(Modifier.fillMaxWidth().padding(AppSpacing.medium)) {
        Text(type.name, color = appColors.textDark)
        ReportTextForm(type, objectId, data, report, 0.dp)
    }
}
