package app.ui.compose

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.compose.runComposable

class DrawContentLambda(
    val color: Long,
    val typography: TextStyle,
    val content: ComposableLambda
) : (Any?, Any?) -> Any? {

    override fun invoke(o1: Any?, o2: Any?): Any? {
        val p = o1 as Composer

        val changed = (o2 as Number).toInt()
        // The body is skipped only when the masked flags equal 0b0010 and p is skipping. Otherwise
        // the content is provided with both flag arguments set to 0.
        if ((changed and 0b1011) == 0b0010 && p.skipping) {
            p.skipToGroupEnd()
        } else {
            val contentColor = this.color

            val textStyle = this.typography

            runComposable(p, 0) {
                CompositionLocalProvider(LocalContentColor provides Color(contentColor.toULong()), LocalTextStyle provides LocalTextStyle.current.merge(textStyle)) { content.invoke(currentComposer, 0) }
            }
        }
        return Unit
    }
}
