// SearchFooter written from its caller (MultiLambda's id 0): the compiled build's body is not in the tree.
package app.search

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The last item of the search results. */
object SearchFooter {
    /** The navigation bar's room below the last section, so that it can scroll clear of the bar. */
    val content: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
    }
}
