package Ha

import androidx.navigation.NavHostController
import datascreen.DataScreenTopBar

// Maps the compiled build's shrunk lambda class Ha.c onto the top bars that it merged.

/** Kind 1: the data screen's top bar (app.resultutil.AppScreens.dataScreen), the only kind built (kind 6 stands in app/ui/compose/SheetContentLambdaLibrary.kt). */
@Suppress("UNUSED_PARAMETER")
fun c(navController: NavHostController, kind: Int) = DataScreenTopBar(navController)
