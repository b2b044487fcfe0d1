package app.account

// Maps the compiled build's made-up name of the own profile's view model onto the class that holds
// it: the own profile's route (app.home4's ProfileScreen) hands app.settings.nav.ProfileViewModel
// to its pages (Ca.c, kind 7).

typealias AccountViewModel = app.settings.nav.ProfileViewModel
