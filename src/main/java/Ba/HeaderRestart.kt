package Ba

// Ba.j_2 is app.search.ScreenLambda: its kind 17 restarts the home header's content
// (app.resultutil.AppScreens.homeHeaderContent), and its kind 11 draws the main screen's content on
// the outer and tab nav controllers (ComposeSlotLambda's branch 8).
typealias j_2 = app.search.ScreenLambda
