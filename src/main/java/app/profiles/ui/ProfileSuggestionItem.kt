package app.profiles.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.profile.ui.ProfileUiHelpers
import cz.ixderen.arthur.data.model.ProfileToFollowSuggestion
import cz.ixderen.arthur.data.model.local.Data

/** A suggested profile's card (ProfileUiHelpers.renderFollowSuggestion under the name the follow suggestions call it by). */
@Composable
fun ProfileSuggestionItem(suggestion: ProfileToFollowSuggestion, navController: NavController, onFollowClick: () -> Unit, isFollowed: Boolean, data: Data<*>) =
    ProfileUiHelpers.renderFollowSuggestion(suggestion, navController as NavHostController, onFollowClick, isFollowed, data)
