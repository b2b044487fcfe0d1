package app.ui.navigation

/** FeatureFactory's name for the Menu tab's view model, which route main/menu asks for as MapLayerViewModel. */
typealias NavigationMenuViewModel = app.maplayer.MapLayerViewModel
