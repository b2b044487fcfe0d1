package Ha

/* Maps the compiled build's shrunk composable lambda class Ha.c, a screen's top bar on a nav controller (the Scaffold's topBar of its kinds 1 and 3), onto app.toolbar.BackTopBar. */

typealias c = app.toolbar.BackTopBar
