package bugreport

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.components.ErrorContent
import app.navigation.popBackStackSafely
import app.theme.AppSpacing
import app.theme.Typography
import app.theme.appColors
import app.toolbar.TopBarTitle
import app.ui.compose.ComposeSlotLambda
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.ReportType
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.request.BugReportRequest

/**
 * The bug report (route bug-report?objectId=): the report types the backend offers (ComposeSlotLambda's
 * branch 7 lists them), and, once one is chosen, the user's description of the problem, sent with the object the report is about
 * ([objectId], null when it is about none). An empty description is refused before anything is sent.
 */
@Composable
fun BugReportScreen(navController: NavHostController, viewModel: ListViewModel, objectId: Int?) {
    val types = viewModel.bugTypes.collectAsState()
    val sent by viewModel.bugReportState.collectAsState()
    val selected = remember { mutableStateOf<ReportType?>(null) }
    val expanded = remember { mutableStateOf(false) }
    val content = remember(types, viewModel) { ComposeSlotLambda(types, selected, expanded, viewModel, 7) }
    LaunchedEffect(viewModel) { viewModel.loadBugTypes() }
    Column(Modifier.fillMaxSize().background(appColors.background).statusBarsPadding()) {
        TopBarTitle(navigateBack = navController::popBackStackSafely, title = stringResource(R.string.bug_report_title))
        if (sent.isSuccess()) {
            Text(stringResource(R.string.bug_report_sent), Modifier.padding(AppSpacing.medium), color = appColors.textDark)
        } else {
            // The compiled build's content: the types' list (a row's click chooses its type and opens
            // the form), or the loader and the error that loads them again.
            Box(Modifier.weight(1f)) { content(PaddingValues(0.dp), currentComposer, 0) }
            val type = selected.value
            if (expanded.value && type != null) ReportTextForm(type, objectId, sent, viewModel::report, AppSpacing.medium)
        }
    }
}

/**
 * A report's description of the chosen [type] and its send button, as the bug report and the report
 * sheet ask for it: an empty description is refused before anything is sent; otherwise the report
 * about [objectId] goes to [report]. [sending] is its state, whose error shows under the button;
 * [inset] pads the field, the button and the error.
 */
@Composable
fun ReportTextForm(type: ReportType, objectId: Int?, sending: Data<*>, report: (BugReportRequest) -> Unit, inset: Dp) {
    val text = remember { mutableStateOf("") }
    val missingText = remember { mutableStateOf(false) }
    OutlinedTextField(
        text.value,
        { text.value = it; missingText.value = false },
        Modifier.fillMaxWidth().padding(inset),
        label = { Text(stringResource(R.string.bug_report_text)) },
        isError = missingText.value,
        supportingText = if (missingText.value) ({ Text(stringResource(R.string.field_required)) }) else null,
    )
    Button(
        onClick = {
            if (text.value.isBlank()) missingText.value = true
            else report(BugReportRequest(type.id, objectId, text.value.trim()))
        },
        enabled = !sending.isLoading(),
        modifier = Modifier.padding(horizontal = inset),
    ) { Text(stringResource(R.string.send)) }
    ErrorContent(Modifier.padding(inset), sending)
}
