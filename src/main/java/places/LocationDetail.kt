// Written from its callers (app.ui.follow.FollowContentLambda's kind 6, its restart); the compiled build's body is not in the tree.
package places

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
 * A location's detail: its position, and [data]'s loading or error under it. Nothing tells what it
 * does with the nav controller, [onChange] or [action], so they stay unused.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun LocationDetail(navController: NavHostController, location: Location, onChange: C0.Z_2, data: Data<*>, action: A0.l_2) {
    Column {
        Text("${location.latitude}, ${location.longitude}", color = appColors.onBackground, style = MaterialTheme.typography.bodyMedium)
        if (data.isLoading()) LoadingIndicator(data = data)
        if (data.isError()) ErrorContent(data = data)
    }
}

/** [LocationDetail] in the compiled call's form. */
@JvmName("locationDetailCompiled")
fun LocationDetail(navController: NavHostController, location: Location, onChange: C0.Z_2, data: Data<*>, action: A0.l_2, composer: Composer, changed: Int) =
    runComposable(composer, changed) { LocationDetail(navController, location, onChange, data, action) }
