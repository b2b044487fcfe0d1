package app.ui2

/** FeatureFactory's name for its view model 9, Hilt's key ea.l. */
typealias UiViewModel = ea.l
