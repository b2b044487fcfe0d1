@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.material

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.compose.ui.res.stringResource
import app.compose.runComposable
import app.navigation.popBackStackSafely
import app.toolbar.TopBarTitle
import cz.ixderen.arthur.R
import app.common.util.AppUtils
import app.feed.FollowUsersFeature
import app.panel.PanelState
import app.state.SystemBarsController
import app.ui.parts.TabsHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The body of the home tab's scaffold (kind 12): its page tabs over the pager, inside the scaffold's padding. */
class ScaffoldContent(
    private val navController: NavHostController,
    private val systemBars: SystemBarsController,
    private val viewModel: FollowUsersFeature,
    private val settings: State<*>,
    private val kind: Int,
) : (PaddingValues, Composer, Int) -> Unit {
    private val panelState = PanelState()
    private val tabsHandler: TabsHandler = {}

    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) =
        AppUtils.LayoutScreen(navController, systemBars, padding, tabsHandler, false, panelState, composer, 0)
}

/**
 * Slot content by [kind]: 1 the top bar of a search's users list (AppUtils.HostedScreen), with its
 * title and a back button; 12 the content of the home tab's sliding panel, where PanelState holds
 * nothing to show.
 */
class SlotContent private constructor(private val captured: Any, private val kind: Int) : (Composer, Int) -> Unit, (AnimatedVisibilityScope, Composer, Int) -> Unit {
    constructor(panelState: PanelState, kind: Int) : this(panelState as Any, kind)

    constructor(navController: NavHostController, kind: Int) : this(navController as Any, kind)

    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, 0) {
        val navController = captured as NavHostController
        TopBarTitle(navigateBack = navController::popBackStackSafely, title = stringResource(R.string.hosted_users_title))
    }

    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) = Unit
}

/** A tap on a page tab (kind 9): remembers the page, tells [tabsHandler] and scrolls the pager to it. */
class TabSelection(
    private val scope: CoroutineScope,
    private val tabsHandler: TabsHandler,
    private val pagerState: PagerState,
    private val pageIndex: MutableIntState,
    private val kind: Int,
) : (Int) -> Unit {
    override fun invoke(page: Int) {
        pageIndex.intValue = page
        tabsHandler(page)
        scope.launch { pagerState.animateScrollToPage(page) }
    }
}

/** Reruns AppUtils.LayoutScreen when its restart scope is invalidated. */
class LayoutScreenRestart(
    private val modifier: Modifier,
    private val navController: NavHostController,
    private val systemBars: SystemBarsController,
    private val innerPadding: PaddingValues,
    private val tabsHandler: TabsHandler,
    private val visible: Boolean,
    private val panelState: PanelState,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedArg: Int) =
        AppUtils.LayoutScreen(navController, systemBars, innerPadding, tabsHandler, visible, panelState, composer, updateChangedFlags(changed or 1))
}
