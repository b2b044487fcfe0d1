// StyledTexts.styledText written from its caller (StyledTextLambda, which restarts it): the compiled build's body is not in the tree.
package app.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.compose.runComposable

object StyledTexts {
    /**
     * A text in [style] on [modifier]. It is given no text, so it shows none; nothing tells what the
     * four longs, the float or the converter are: they are left unused.
     */
    fun styledText(
        modifier: Modifier, style: TextStyle, first: Long, second: Long, third: Long, fourth: Long,
        fraction: Float, converter: ColorConverter, composer: Composer, changed: Int,
    ) = runComposable(composer, changed) { Text("", modifier, style = style) }
}
