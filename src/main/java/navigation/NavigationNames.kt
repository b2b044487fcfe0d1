package navigation

/** The app's navigation controller, under the place form's made-up name. */
typealias Navigator = androidx.navigation.NavHostController

/** navigation's NavigatorProvider. */
typealias NavigatorProvider = androidx.navigation.NavigatorProvider

/** The owner that bound references to popBackStackSafely (app.navigation's NavigationExtensions.kt) name. */
object NavigationExtensions

/** The app's navigation controller, under the photo picker's made-up name. */
typealias AppNavController = androidx.navigation.NavHostController
