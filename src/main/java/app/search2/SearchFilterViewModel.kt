package app.search2

/** FeatureFactory's name for its view model 38, Hilt's key ra.e. */
typealias SearchFilterViewModel = ra.e
