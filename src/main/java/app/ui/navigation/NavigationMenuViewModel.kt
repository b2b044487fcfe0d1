package app.ui.navigation

/** FeatureFactory's name for the Menu tab's view model, which route main/menu asks for as MapLayerViewModel. */
typealias NavigationMenuViewModel = app.maplayer.MapLayerViewModel

// Navigation's own names for a navigator's back-stack state, under the compiled build's made-up ones
// (LambdaDispatcher kinds 19 and 20): a dialog's entry marked done, and a dialog dismissed.
typealias NavEntryHandler = androidx.navigation.NavigatorState
typealias ItemProvider = androidx.navigation.NavigatorState

fun androidx.navigation.NavigatorState.handleEntry(entry: androidx.navigation.NavBackStackEntry) = markTransitionComplete(entry)

fun androidx.navigation.NavigatorState.onEntry(entry: androidx.navigation.NavBackStackEntry, saveState: Boolean) =
    popWithTransition(entry, saveState)

// ComposeLambdaDispatcher's case 22 (app.followings): the bug report's view model.
typealias ListViewModel = bugreport.ListViewModel
