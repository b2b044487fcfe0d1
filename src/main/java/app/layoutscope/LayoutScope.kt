// Maps the compiled build's made-up holder (app.search.ComposableContentLambda's tag 10) onto RowScope's weight, taken outside the row's scope.
package app.layoutscope

import androidx.compose.ui.Modifier
import app.ui.modifiers.rowFill

object LayoutScope {
    fun weight(modifier: Modifier, weight: Float) = modifier.rowFill(weight)
}
