package app.list

/** FeatureFactory's name for the bug report's view model. */
typealias ListViewModel = bugreport.ListViewModel
