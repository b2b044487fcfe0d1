package app.report

/* Maps the compiled build's made-up name of the bug report's view model (ActionInvoker's id 25) onto bugreport's. */
typealias ReportBugViewModel = bugreport.ListViewModel
