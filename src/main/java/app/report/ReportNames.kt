package app.report

/* Maps the compiled build's made-up name of the bug report's view model (ActionInvoker's id 25) onto bugreport's. */
typealias ReportBugViewModel = bugreport.ListViewModel

/** The report type chosen in a report (app.ui.compose.MultiActionLambda case 11 sets it). */
typealias ReportState = androidx.compose.runtime.MutableState<cz.ixderen.arthur.data.model.ReportType?>
