/*
 * Forwards the items, location and navController to showLocationList, adding no state or layout of
 * its own.
 */
package app.home4

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.response.HomePagingResponse

@Composable
private fun MapScreenContentLambda(
    items: List<HomePagingResponse.PagingItem>,
    location: Location,
    navController: NavHostController
) {
    showLocationList(items, location, navController)
}
