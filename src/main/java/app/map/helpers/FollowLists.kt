package app.map.helpers

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.common.util.composableLambdaOf
import app.components.ErrorContent
import app.components.LoadingIndicator
import app.compose.runComposable
import app.feed.DismissAction
import app.follow.FollowUsersContent
import app.follow.ProfileListViewModel
import app.follow.TabIndexProvider
import app.state.SystemBarsController
import app.theme.appColors
import app.toolbar.TopBarTitle
import app.ui.dialog.ResetDialog
import app.ui.compose.SheetContentLambda
import cz.ixderen.arthur.data.model.response.FollowUsersResponse
import helpers.ComposeHelpers

/**
 * The route profile/follows?userName=&userId=: the followers (first tab) and followings of user
 * [userId], [userName] in the top bar. A row opens its user's profile, and its button follows or
 * (after a confirmation) stops following that user; without a session the button asks to log in.
 */
@Suppress("UNCHECKED_CAST")
fun UiUtils.NavigationScaffold(navController: NavHostController, systemBarsController: SystemBarsController, userName: String, userId: Int, composer: Composer, changed: Int) =
    runComposable(composer, 0) { FollowLists(navController, userName, userId) }

@Suppress("UNCHECKED_CAST")
@Composable
private fun FollowLists(navController: NavHostController, userName: String, userId: Int) {
    val pagerState = rememberPagerState(pageCount = TabIndexProvider.twoProvider as () -> Int)
    val selectedTab = rememberSaveable(init = TabIndexProvider.zeroProvider as () -> MutableIntState)
    val scope = rememberCoroutineScope()
    Scaffold(
        containerColor = appColors.background,
        topBar = { TopBarTitle(navigateBack = { navController.popBackStack() }, title = userName) },
        // The tab row over the pager of the two lists: the first commit's SheetContentLambda, its
        // last mode, each page its PagerPageLambda.
        content = composableLambdaOf(remember(pagerState, selectedTab, scope, navController, userId) {
            M0.a_2(SheetContentLambda(pagerState, selectedTab, scope, navController, userId, 4), true, -1244651237)
        }),
    )
}

/**
 * One page of the follows pager (x5.j_2.a): the users that [list] holds for user [userId], the
 * followings when [followings] is set, else the followers. A row opens its user's profile, and its
 * button follows or (after a confirmation) stops following that user; without a session the button
 * asks to log in.
 */
@Composable
fun FollowListPage(navController: NavHostController, userId: Int, list: ProfileListViewModel, followings: Boolean) {
    LaunchedEffect(userId) { list.load(userId) }
    val scope = rememberCoroutineScope()
    val signedIn = remember { mutableStateOf(list.sessionFlow.value) }
    val signInNeeded = remember { mutableStateOf(false) }
    val data by list.state.collectAsState()
    Box(Modifier.fillMaxSize()) {
        val response = data.value as? FollowUsersResponse
        LazyColumn(Modifier.fillMaxSize()) {
            if (response != null) FollowUsersContent(response, list, if (followings) 1 else 0, scope, signedIn, signInNeeded, navController)(this)
        }
        LoadingIndicator(Modifier.align(Alignment.Center), data)
        ErrorContent(Modifier.align(Alignment.Center), data) {
            list.invalidate(userId)
            list.load(userId)
        }
    }
    if (signInNeeded.value) ResetDialog(remember { DismissAction(signInNeeded) }, navController)
}
