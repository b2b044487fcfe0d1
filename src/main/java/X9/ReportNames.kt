package X9

// Maps the compiled build's shrunk name of the bug report's view model (Hilt's key X9.e) onto it.

typealias e_2 = bugreport.ListViewModel
