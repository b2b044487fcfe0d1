package app.nav

import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.map.RouteNavigator

/** A tap that opens RouteNavigator's route [kind] (2 the e-mail registration, 3 the login). */
fun NavigationClick(navigator: NavController, kind: Int): () -> Unit = { RouteNavigator(kind, navigator as NavHostController)() }
