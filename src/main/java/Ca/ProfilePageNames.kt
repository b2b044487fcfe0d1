package Ca

import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavHostController
import app.home4.ProfilePagerContent
import app.home4.ProfilePages
import app.settings.nav.ProfileViewModel

/* Maps the compiled build's shrunk lambda class Ca.c onto the profile screen's pager contents that it merged. */

/** The pages of the profile of [viewModel] (kind 7). */
fun c(navController: NavHostController, kind: Int, viewModel: ProfileViewModel) = ProfilePages(navController, kind, viewModel)

/** The pager's content, drawing [pageContent] on each page. */
fun c(pageContent: M0.a_2, selectedTab: MutableIntState) = ProfilePagerContent(pageContent, selectedTab)

/** A list's item at an index drawn by [content], as LazyListScope.items(list, itemContent = content) builds it (kind 6). */
fun c(items: List<*>, kind: Int, content: M0.a_2) = lists.ListItemLambda(items, content)

/** A snapshot list's item at an index drawn as a row that hands the item to [onSelect] (kind 5). */
fun c(items: O0.t_2<*>, kind: Int, onSelect: Ba.z_2) = app.home.ui.ComposeItemLambda(items, kind, onSelect)

// ---- app.resultutil.AppScreens.dataScreen.

/** The data screen's body (datascreen.DataScreenBody). */
fun e_2(
    navController: androidx.navigation.NavHostController, state: androidx.compose.runtime.State<*>, derivedState: androidx.compose.runtime.State<*>,
    viewModel: xa.f_2, data: androidx.compose.runtime.State<*>,
) = datascreen.DataScreenBody(navController, state, derivedState, viewModel, data)
