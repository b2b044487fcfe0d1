package app.swipe

/* Maps the compiled build's shrunk restart lambda app.swipe.M_2 onto the restart block that it holds for ProfileRoute (kind 13). */
typealias M_2 = app.home4.ProfileRouteRestart
