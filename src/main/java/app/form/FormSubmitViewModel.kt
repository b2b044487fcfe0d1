package app.form

/** FeatureFactory's name for its view model 15, Hilt's key w9.c. */
typealias FormSubmitViewModel = w9.c
