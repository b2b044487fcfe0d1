// Maps the compiled build's shrunk names of the home's view model (la.h_2) and its screen callbacks
// (la.f_2, whose kind 0 saves the filters) onto app.home's classes.
package la

typealias h_2 = app.home.HomeViewModel
typealias f_2 = app.home.ScreenCallbacks
