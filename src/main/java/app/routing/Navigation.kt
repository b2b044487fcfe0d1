package app.routing

import androidx.navigation.NavController

/** Leaves the photo crop (the screen on top) before the photos screen opens anew. */
fun NavController.prepareNavigation() = popBackStack()
