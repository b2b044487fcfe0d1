package app.search

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.profile.ProfileItems
import app.settings.nav.ProfileViewModel

/** The places page of the profile of [viewModel] (user [userId]): the user's places and tracks, paged in as it scrolls. */
@Composable
fun SearchResultsSection(navController: NavHostController, viewModel: ProfileViewModel, userId: Int) =
    ProfileItems(viewModel.searchStatus, navController, viewModel)
