package reports

/* Maps the compiled build's made-up name of the report's view model (reports.ListViewModel) onto bugreport's. */
typealias ListViewModel = bugreport.ListViewModel
