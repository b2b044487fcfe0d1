/*
 * Composable that passes a track row's modifier, navigator, visit click action, data and visited
 * flag unchanged to TrackItemLayout.
 */
package app.home3

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.ListItemContainer.TrackItem

@Composable
fun TrackListComposable(
    modifier: Modifier,
    track: TrackItem,
    navigator: NavController,
    visitClickAction: TrackVisitClickAction,
    data: Data<*>,
    visited : Boolean
) = TrackItemLayout(
    modifier, track, navigator, visitClickAction, data, visited
)
