package systemui

/* Maps the compiled build's made-up name of the system bars' controller onto the app's (app.state.SystemBarsController). */
typealias SystemBarController = app.state.SystemBarsController
