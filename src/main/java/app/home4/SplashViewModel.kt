package app.home4

/** FeatureFactory's name for its view model 39, Hilt's key wa.g. */
typealias SplashViewModel = wa.g
