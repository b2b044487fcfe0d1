package C0

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Written from its caller (D6.AppUtils.CategoryTabs), because the compiled build's merged lambda
 * C0.G5_2 is not in the tree: its kind 3 is the factory of the tabs' row's composed modifier, the
 * row's horizontal scroll of [state] ([reverseScrolling] false there).
 */
class G5_2(private val reverseScrolling: Boolean, private val state: ScrollState, @Suppress("unused") private val kind: Int) :
    (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        modifier.horizontalScroll(state, reverseScrolling = reverseScrolling)
}
