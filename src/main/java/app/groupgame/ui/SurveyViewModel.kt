package app.groupgame.ui

/** FeatureFactory's name for its view model 29, Hilt's key U9.A. */
typealias SurveyViewModel = U9.A
