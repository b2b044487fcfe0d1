package app.core

/*
 * Maps the compiled build's made-up names of package app.core: a top bar's action (BarAction, a
 * callback of no arguments) and the owner that bound references to popBackStackSafely
 * (app.navigation's NavigationExtensions.kt) name in ComposeLambda's top bars.
 */
typealias BarAction = () -> Unit

object NavigationHelpers
