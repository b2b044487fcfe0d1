package reportsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.components.ErrorContent
import app.compose.runComposable
import app.theme.AppSpacing
import app.theme.appColors
import cz.ixderen.arthur.R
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
    val text = remember { mutableStateOf("") }
    val missingText = remember { mutableStateOf(false) }
    if (data.isSuccess()) LaunchedEffect(data) { onDismiss() }
    Column(Modifier.fillMaxWidth().padding(AppSpacing.medium)) {
        Text(type.name, color = appColors.textDark)
        OutlinedTextField(
            text.value,
            { text.value = it; missingText.value = false },
            Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.bug_report_text)) },
            isError = missingText.value,
            supportingText = if (missingText.value) ({ Text(stringResource(R.string.field_required)) }) else null,
        )
        Button(
            onClick = {
                if (text.value.isBlank()) missingText.value = true
                else report(BugReportRequest(type.id, objectId, text.value.trim()))
            },
            enabled = !data.isLoading(),
        ) { Text(stringResource(R.string.send)) }
        ErrorContent(data = data)
    }
}
