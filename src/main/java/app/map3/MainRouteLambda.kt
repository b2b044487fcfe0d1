/*
 * Back action for the search screen: its toolbar icon uses type 0 and system back uses type 1.
 * When a query is set and the predictions list was requested, both types pop to "main" and keep
 * it. Otherwise type 0 pops one entry and other types defer to DataEffects.navigateUpIfNotShown.
 */
package app.map3

import androidx.navigation.NavHostController
import ui.photoedit.DataEffects

class MainRouteLambda(
    private val query: String?,
    private val navigateToPredictionsList: Boolean,
    private val navController: NavHostController,
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                if (query != null && navigateToPredictionsList) {
                    navController.popBackStack("main", false)
                } else {
                    navController.popBackStack()
                }
            }
            else -> {
                if (query != null && navigateToPredictionsList) {
                    navController.popBackStack("main", false)
                } else {
                    DataEffects.navigateUpIfNotShown(navController)
                }
            }
        }
    }
}
