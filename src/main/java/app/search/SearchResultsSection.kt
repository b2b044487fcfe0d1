package app.search

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.profile.ProfileItems
import app.settings.nav.ProfileViewModel
import app.support.NavigateLambda
import app.theme.appColors
import cz.ixderen.arthur.R

/**
 * The places page of the profile of [viewModel] (user [userId]): the user's places and tracks,
 * paged in as it scrolls, under a button that opens them on the user's map (NavigateLambda's
 * profile map).
 */
@Composable
fun SearchResultsSection(navController: NavHostController, viewModel: ProfileViewModel, userId: Int) = Column {
    IconButton(NavigateLambda(navController, userId, 7), Modifier.fillMaxWidth().wrapContentWidth(Alignment.End)) {
        Icon(painterResource(R.drawable.ic_map_24dp), stringResource(R.string.main_tab_map), tint = appColors.textPrimary)
    }
    ProfileItems(viewModel.searchStatus, navController, viewModel)
}
