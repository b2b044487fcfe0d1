package routes

import androidx.navigation.NavHostController
import app.navigation.popBackStackSafely

/** The app's way of leaving a screen, as its sign-in and settings actions call it. */
object Routes {
    /** Leaves the current route: back to the one before it. */
    fun leave(navController: NavHostController) = navController.popBackStackSafely()
}
