@file:Suppress("UNCHECKED_CAST")

package app.followings

import E0.q_2
import androidx.compose.ui.Modifier
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.ui.text.TextStyle
import app.category.CategoryChip
import app.game.launch.GameDetailInfo
import app.game.launch.GameDetailScreens
import app.main.MainTabs
import app.resultutil.AppUtils
import app.screens.CommentsViewModel
import com.bumptech.glide.CommentsScreens
import com.bumptech.glide.d_2
import cz.ixderen.arthur.data.model.local.CategoryData
import cz.ixderen.arthur.data.model.response.GameDetailResponse
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavHostController
import app.compose.runComposable
import app.groupgame.ui.GroupGamesScreens
import app.groupgame.ui.GroupGamesViewModel

/*
 * Maps the names under which ComposeLambdaDispatcher's restarts call the Compose runtime and the
 * composables of other areas onto their public API, in the compiled form (composer and changed
 * flags passed in).
 */

/** Calls a composable lambda of one argument. */
fun ComposableLambda.d(p1: Any?, composer: Composer, changed: Int): Any? = invoke(p1, composer, changed)

/** CompositionLocalProvider(values, content). */
fun q_2.b(values: Array<out ProvidedValue<*>>, content: (Composer, Int) -> Unit, composer: Composer, changed: Int) =
    runComposable(composer, changed) { CompositionLocalProvider(*values, content = content as @Composable () -> Unit) }

/** CompositionLocalProvider(value, content). */
fun q_2.a(value: ProvidedValue<*>, content: ComposableLambda, composer: Composer, changed: Int) =
    runComposable(composer, changed) { CompositionLocalProvider(value, content = content as @Composable () -> Unit) }

/** The new group session screen (its restart). */
fun GroupGamesScreens.invoke(navController: NavHostController, gameId: Int, viewModel: GroupGamesViewModel, composer: Composer, changed: Int) =
    runComposable(composer, changed) { this(navController, gameId, viewModel) }

/** A category's chip (CategoryChip); bit 1 of [defaults] leaves the modifier at its default. */
fun AppUtils.CategoryTabs(modifier: Modifier?, data: CategoryData, composer: Composer, changed: Int, defaults: Int) =
    runComposable(composer, changed) { CategoryChip(if (defaults and 1 != 0) Modifier else modifier!!, data) }

/** The comments of item [itemId] (CommentsScreens' item screen). */
fun d_2.b(navController: NavHostController, viewModel: CommentsViewModel, itemId: Int, composer: Composer, changed: Int) =
    CommentsScreens.showItemsScreen(navController, viewModel, itemId, composer, changed)

/** A game's description, difficulty and stops (GameDetailInfo). */
fun GameDetailScreens.showRouteSummary(modifier: Modifier, response: GameDetailResponse, composer: Composer, changed: Int) =
    runComposable(composer, changed) { GameDetailInfo(modifier, response) }

/** The home pages' tabs (MainTabs.tabs). */
fun MainTabs.HomeTabBar(modifier: Modifier, selected: Int, onSelect: (Int) -> Unit, composer: Composer, changed: Int) =
    tabs(modifier, selected, onSelect, composer, changed)

/** ProvideTextStyle(style, content). */
fun C0.e5_2.a(style: TextStyle, content: ComposableLambda, composer: Composer, changed: Int) =
    runComposable(composer, changed) { ProvideTextStyle(style, content as @Composable () -> Unit) }

/** A lazy layout's item [index] with its [key] (LazyLayoutItemProvider.Item). */
@OptIn(ExperimentalFoundationApi::class)
fun LazyLayoutItemProvider.e(index: Int, key: Any?, composer: Composer, changed: Int) =
    runComposable(composer, changed) { Item(index, key!!) }
