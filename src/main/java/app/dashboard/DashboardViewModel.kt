package app.dashboard

/** FeatureFactory's name for its view model 33, Hilt's key ua.l. */
typealias DashboardViewModel = ua.l
