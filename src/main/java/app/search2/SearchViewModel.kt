package app.search2

/** FeatureFactory's name for its view model 51, Hilt's key ra.i. */
typealias SearchViewModel = ra.i
