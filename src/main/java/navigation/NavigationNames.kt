package navigation

/** The app's navigation controller, under the place form's made-up name. */
typealias Navigator = androidx.navigation.NavHostController

/** navigation's NavigatorProvider. */
typealias NavigatorProvider = androidx.navigation.NavigatorProvider
