package texts

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import app.compose.runComposable

// Maps the compiled build's made-up name of material3's Text (package texts), in its compiled
// call's form: overflow 2 is an ellipsis, maxLines 0 no limit.

object PlainText {
    fun text(
        text: String, modifier: Modifier?, color: Color, fontSize: Long, letterSpacing: Long, textDecoration: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = runComposable(composer, 0) {
        Text(
            text, modifier ?: Modifier, color, style = style,
            overflow = if (overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip,
            maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
        )
    }
}
