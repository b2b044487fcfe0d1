package app.action.detail

/** FeatureFactory's name for its view model 60, Hilt's key Ga.b. */
typealias ActionDetailViewModel = Ga.b
