package app.profiles.follow

import app.ui.compose.MultiStepLambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.compose.runtime.internal.rememberComposableLambda
import app.common.util.composableLambdaOf
import app.search.ScreenLambda2
import app.navigation.popBackStackSafely
import app.theme.AppSpacing
import app.toolbar.TopBarTitle
import cz.ixderen.arthur.R

/**
 * The profiles to follow (main/home/follow-suggestions): the suggestions of [viewModel] as they are
 * paged in, each a card whose button follows the profile (ProfileSuggestionItemLambda), with the
 * paged list's loading and error items.
 */
@Composable
fun FollowSuggestionsScreen(navController: NavHostController, viewModel: ProfilesToFollowViewModel) {
    val items = viewModel.nextPageCallback.collectAsLazyPagingItems()
    // The list in the Scaffold's padding: the compiled build's content lambda, ScreenLambda2 kind 4.
    val content = rememberComposableLambda(-1063125146, true, ScreenLambda2(items, navController, viewModel))
    Scaffold(
        topBar = { TopBarTitle(navigateBack = navController::popBackStackSafely, title = stringResource(R.string.follow_suggestions_title)) },
        content = composableLambdaOf<@Composable (PaddingValues) -> Unit>(content),
    )
}

/** The suggestions' list in the Scaffold's [padding] (AppHelpers.profilesToFollowContent). */
@Composable
fun ProfilesToFollowContent(items: LazyPagingItems<*>, navController: NavHostController, padding: PaddingValues, viewModel: ProfilesToFollowViewModel) {
    val scope = rememberCoroutineScope()
    LazyColumn(
        Modifier.padding(padding),
        contentPadding = PaddingValues(AppSpacing.medium),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.medium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each suggestion's card, then the loading and the error items (MultiStepLambda kind 7).
        MultiStepLambda(items, navController, scope, viewModel)(this)
    }
}
