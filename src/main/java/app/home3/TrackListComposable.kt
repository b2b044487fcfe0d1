package app.home3

import Q0.m_2
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.ListItemContainer.TrackItem

/**
 * Forwards all parameters unchanged and in the same order to TrackItemLayout.
 */
@Composable
fun TrackListComposable(
    modifier: m_2,
    track: TrackItem,
    navigator: NavController,
    visitClickAction: TrackVisitClickAction,
    data: Data,
    visited : Boolean
) = TrackItemLayout(
    modifier, track, navigator, visitClickAction, data, visited
)
