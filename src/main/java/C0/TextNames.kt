package C0

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.compose.runComposable

/* Maps the compiled build's shrunk name of material3's Text (C0.e5_2) onto it. */
object e5_2 {
    /** Text, with the values the compiled call gives; the others keep their defaults. */
    fun b(
        text: String, modifier: Modifier, color: Color, fontSize: Any?, fontStyle: Any?, letterSpacing: Any?, textDecoration: Any?,
        textAlign: TextAlign, lineHeight: Any?, overflow: Any?, softWrap: Any?, maxLines: Any?, minLines: Any?, onTextLayout: Any?,
        style: TextStyle, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = runComposable(composer, 0) { Text(text, modifier, color, textAlign = textAlign, style = style) }
}
