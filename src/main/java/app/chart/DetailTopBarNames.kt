package app.chart

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavHostController

/*
 * The track detail's top bar in the form that PlaceContentLambda's kind 0 calls it: its height
 * reported as a Float, its navigator as a NavController, and its edit and delete actions under the
 * names it gives them.
 */

/** No edit action in the top bar: NoOpAction. */
val TopBarDefaultAction = NoOpAction

/** app.support.DetailTopBar, its height reported to [onTopBarHeight] as a Float. */
@Composable
fun DetailTopBar(
    title: String, topBarAlpha: Float, onTopBarHeight: (Float) -> Unit, navigator: NavController, showMapAction: Boolean, index: Int,
    showEdit: Boolean, showDelete: Boolean, onEdit: (() -> Unit)?, onDeleteRequested: () -> Unit, showMenu: Boolean, shareUrl: String?,
) = app.support.DetailTopBar(
    title, topBarAlpha, { onTopBarHeight(it.toFloat()) }, navigator as NavHostController, showMapAction, index, showEdit, showDelete,
    onEdit, onDeleteRequested, showMenu, shareUrl,
)
