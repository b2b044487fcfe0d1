// Maps the compiled build's made-up names of package navigators onto navigation's public navigators.
package navigators

/** navigation's NavGraphNavigator. */
typealias GraphNavigator = androidx.navigation.NavGraphNavigator

/** navigation-compose's ComposeNavigator (its screens). */
typealias ScreenNavigator = androidx.navigation.compose.ComposeNavigator

/** navigation-compose's DialogNavigator. */
typealias DialogNavigator = androidx.navigation.compose.DialogNavigator
