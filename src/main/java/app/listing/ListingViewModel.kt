package app.listing

/** FeatureFactory's name for its view model 23, Hilt's key S9.n. */
typealias ListingViewModel = S9.n
