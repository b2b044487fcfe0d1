package a6

// Maps the compiled build's shrunk name of the system UI controller onto the app's own
// (app.state.SystemBarsController, which stands where accompanist's SystemUiController stood).

typealias a_2 = app.state.SystemBarsController
