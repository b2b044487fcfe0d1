// ModifierExtensions written from its callers (app.search.ComposableContentLambda's tags 10 and 13): the compiled build's body is not in the tree.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.modifiers

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object ModifierExtensions {
    /** [modifier] kept clear of the system bars' insets. */
    fun withInsets(modifier: Modifier) = modifier.systemBarsPadding()

    /** [modifier] clipped to [shape]. */
    fun clipTo(modifier: Modifier, shape: Shape) = modifier.clip(shape)

    /** [modifier] aligned in its column (ColumnScope.align), taken outside the column's scope. */
    fun columnAlign(modifier: Modifier, alignment: Alignment.Horizontal) = with(ColumnScopeInstance) { modifier.align(alignment) }
}
