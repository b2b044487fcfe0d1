/*
 * Composes a tab row and a horizontal pager with the same building blocks and shared state as the
 * follower lists. The selected index is a MutableIntState, and the page count comes from the
 * providers. The select actions are launched on the composition's coroutine scope, and each one
 * has to move both the tab index and the pager's current page.
 */
package app.follow

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The two tabs of the follower lists: their titles, and selecting one moves tab and pager. */
@RunWith(RobolectricTestRunner::class)
class FollowTabsTest {
    @get:Rule
    val compose = createComposeRule()

    @Suppress("UNCHECKED_CAST")
    @Test
    fun tabsShowTheirTitlesAndSelectingOneMovesTabAndPager() {
        // The provider's state is cast to MutableIntState so that the tab row reads, and the
        // actions write, the same index.
        val tab = TabIndexProvider.zeroProvider() as MutableIntState
        lateinit var pager: PagerState
        lateinit var scope: CoroutineScope
        compose.setContent {
            // The page count comes from the provider, cast to Int; the asserts below need at least
            // two pages.
            pager = rememberPagerState { TabIndexProvider.twoProvider() as Int }
            scope = rememberCoroutineScope()
            Column {
                TabRow(selectedTabIndex = tab.intValue) {
                    // The title lambdas are cast to the Tab content type; their text is checked
                    // below.
                    Tab(tab.intValue == 0, {}, content = FollowTabTitle.firstTab as @Composable ColumnScope.() -> Unit)
                    Tab(tab.intValue == 1, {}, content = FollowTabTitle.secondTab as @Composable ColumnScope.() -> Unit)
                }
                HorizontalPager(pager) { Text("page $it") }
            }
        }
        compose.onNodeWithText("Followers").assertExists()
        compose.onNodeWithText("Following").assertExists()

        // The action is a suspend block for `launch`; `waitForIdle` lets the pager's scroll settle
        // before the assert.
        scope.launch(block = SelectSecondTabAction(pager, tab))
        compose.waitForIdle()
        // Both the tab index and the pager moved to page 1.
        assertEquals(1 to 1, tab.intValue to pager.currentPage)
        scope.launch(block = SelectFirstTabAction(pager, tab))
        compose.waitForIdle()
        assertEquals(0 to 0, tab.intValue to pager.currentPage)
    }
}
