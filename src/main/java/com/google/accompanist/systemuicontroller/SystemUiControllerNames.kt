// Maps accompanist's SystemUiController, which the compiled build's screens name, onto the app's
// written-out controller of the status and navigation bars (app.state.SystemBarsController).
package com.google.accompanist.systemuicontroller

typealias SystemUiController = app.state.SystemBarsController
