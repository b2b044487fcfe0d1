/*
 * Keeps the arguments for a LocationCard call, including a nullable category, and renders
 * LocationCard with them in declaration order when invoked inside a composition.
 */
package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cz.ixderen.arthur.data.model.local.CategoryData

class MapLocationLambda(
    val modifier: Modifier,
    val latitude: Double,
    val longitude: Double,
    val onClick: () -> Unit,
    val title: String,
    val subtitle: String,
    val category: CategoryData?,
) {
    @Composable
    operator fun invoke() {
        LocationCard(modifier, latitude, longitude, onClick, title, subtitle, category)
    }
}
