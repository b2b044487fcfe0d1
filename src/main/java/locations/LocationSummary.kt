// Written from its callers (app.ui.follow.FollowContentLambda's kind 12, its restart); the compiled build's body is not in the tree.
package locations

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.components.ErrorContent
import app.components.LoadingIndicator
import app.compose.runComposable
import app.theme.appColors
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.Location

/**
 * A location's summary: its position, and the loading or error of [data] and [secondData] under
 * it. Nothing tells what it does with the nav controller or [action], so they stay unused.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun LocationSummary(navController: NavHostController, location: Location, action: A0.l_2, data: Data<*>, secondData: Data<*>) {
    Column {
        Text("${location.latitude}, ${location.longitude}", color = appColors.onBackground, style = MaterialTheme.typography.bodySmall)
        for (item in listOf(data, secondData)) {
            if (item.isLoading()) LoadingIndicator(data = item)
            if (item.isError()) ErrorContent(data = item)
        }
    }
}

/** [LocationSummary] in the compiled call's form. */
@JvmName("locationSummaryCompiled")
fun LocationSummary(navController: NavHostController, location: Location, action: A0.l_2, data: Data<*>, secondData: Data<*>, composer: Composer, changed: Int) =
    runComposable(composer, changed) { LocationSummary(navController, location, action, data, secondData) }
