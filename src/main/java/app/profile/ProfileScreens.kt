package app.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.runComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.feed.ImageGallery
import app.home2.PlaceItemCard
import app.home3.TrackRowComposable
import app.navigation.AppViewModel
import app.screen.HomePageList
import app.settings.nav.ProfileViewModel
import app.settings.nav.ScreenSectionContent
import app.theme.AppSpacing
import app.theme.AppTheme
import app.theme.Typography
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.ListItemContainer
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData

/*
 * The profile screen under the names that the other user's profile (app.settings.nav's
 * MainScaffoldContent and ScreenSectionContent) calls: its scaffold, its pages and the posts page.
 */

/**
 * app.home4's ProfileScaffold as MainScaffoldContent calls it: [pageContent] draws a page from its
 * number, and [onFollowChange] is the follow button's tap.
 */
@Composable
fun ProfileScaffold(
    modifier: Modifier,
    navController: NavHostController,
    isLoggedIn: Boolean,
    profile: Data<*>?,
    pageContent: @Composable (Int) -> Unit,
    isOwnProfile: Boolean,
    onFollowChange: () -> Unit,
    followChangeData: Data<*>?,
) {
    val pages = rememberComposableLambda(-1391537561, true, remember(pageContent) { PageContent(pageContent) })
    val onFollow = remember(onFollowChange) { { _: Any?, _: Any? -> onFollowChange() } }
    app.home4.ProfileScaffold(
        modifier, navController, isLoggedIn, profile ?: Data.empty<Any>(), pages, isOwnProfile, onFollow,
        followChangeData ?: Data.empty<Any>(), currentComposer, 0, 0,
    )
}

/** [content] as the compiled form of a composable lambda of a page number. */
private class PageContent(private val content: @Composable (Int) -> Unit) : (Int, Composer, Int) -> Unit {
    override fun invoke(page: Int, composer: Composer, changed: Int) = runComposable(composer, 0) { content(page) }
}

/** Page [page] of the profile of [viewModel]: its places (0) or its posts. */
@Composable
fun ProfileTopBar(navController: NavHostController, viewModel: ProfileViewModel, page: Int) =
    ScreenSectionContent(page, navController, viewModel, viewModel.selectedIndex)()

/** The posts page of the profile of [viewModel] (user [userId]), paged in as it scrolls. */
@Composable
fun showHomeScreen(navController: NavHostController, viewModel: ProfileViewModel, userId: Int) =
    ProfileItems(viewModel.searchResults, navController, viewModel)

/** A profile's page of items: places and tracks as the home lists draw them, posts by their text and photos. */
@Suppress("UNCHECKED_CAST")
@Composable
fun ProfileItems(pages: Flow<Any?>, navController: NavHostController, viewModel: AppViewModel) =
    HomePageList(pages as Flow<PagingData<ListItemContainer>>) { index, items ->
        when (val item = items[index]) {
            is ListItemContainer.PlaceItem -> PlaceItemCard(item, viewModel, navController, {}, true)
            is ListItemContainer.TrackItem -> TrackRowComposable(item, navController, viewModel)
            is ListItemContainer.PostItem -> Column(Modifier.fillMaxWidth().padding(horizontal = AppSpacing.screenHorizontal, vertical = 12.dp)) {
                item.data.content?.let { Text(it, color = AppTheme.current.textDark, style = Typography.body) }
                ImageGallery(Modifier, item.data.photos ?: listOfNotNull(item.data.imageUrl))
            }
            else -> {}
        }
    }

/**
 * The signed-in user's profile route (app.home4.ProfileRoute) under the holder that
 * ComposableContentLambda's tag 17 restarts; ProfileRoute takes no modifier, so the route's is not
 * passed on.
 */
object ProfileScreen {
    fun content(navController: NavHostController, modifier: Modifier, viewModel: ProfileViewModel, composer: Composer, changed: Int) =
        app.home4.ProfileRoute(navController, viewModel, composer, changed)
}
