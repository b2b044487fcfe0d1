/*
 * Moves a SheetState between anchors set by hand and checks where it settles and what isVisible
 * reports. No sheet is laid out, so the test gives anchoredState its anchors itself: 0 for
 * expanded, 500 for partially expanded and 1000 for hidden.
 */
package app.ui.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.junit4.createComposeRule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@RunWith(RobolectricTestRunner::class)
class SheetStateTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun partiallyExpandStaysVisibleAndHideHidesTheSheet() {
        // The confirm callback accepts every change, so no move is vetoed.
        val state = SheetState(SheetValue.Expanded) { true }
        state.anchoredState.updateAnchors(DraggableAnchors {
            SheetValue.Expanded at 0f
            SheetValue.PartiallyExpanded at 500f
            SheetValue.Hidden at 1000f
        })
        lateinit var scope: CoroutineScope
        // The scope comes from the composition, so its animations run on the rule's frame clock.
        // waitForIdle returns only once those animations are done.
        rule.setContent { scope = rememberCoroutineScope() }

        scope.launch { state.partiallyExpand() }
        rule.waitForIdle()
        assertEquals(SheetValue.PartiallyExpanded, state.anchoredState.currentValue)
        assertEquals(500f, state.anchoredState.offset)
        assertTrue(state.isVisible())

        scope.launch { state.hide() }
        rule.waitForIdle()
        assertEquals(SheetValue.Hidden, state.anchoredState.currentValue)
        assertFalse(state.isVisible())
    }
}
