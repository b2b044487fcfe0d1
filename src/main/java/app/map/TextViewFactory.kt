/*
 * Supplies one Any-to-Any callback that, depending on mode, either builds a themed TextView from a
 * Context or reapplies the text, line limit and font to an existing TextView.
 */
package app.map

import app.text.links.ClickableLinkMovement
import app.theme.AppTheme
import android.content.Context
import android.graphics.Typeface
import android.text.Spanned
import android.text.TextUtils
import android.widget.TextView
import androidx.compose.ui.graphics.toArgb

class TextViewFactory(
    val maxLines: Int,
    val spanned: Spanned,
    val mode: Int
) : Function1<Any, Any>
{
    // mode 0 creates the view, any other mode updates an existing one
    public override fun invoke(it: Any): Any = when (mode) {
        0 -> {
            TextView(it as Context).apply {
                setTextColor(AppTheme.current.text.toArgb())
                // The link movement method is created once and then shared by the TextViews built
                // here.
                if (ClickableLinkMovement.instance == null) {
                    ClickableLinkMovement.instance = ClickableLinkMovement()
                }
                movementMethod = ClickableLinkMovement.instance
                ellipsize = TextUtils.TruncateAt.END
                setMaxLines(this@TextViewFactory.maxLines)
                // Trailing newlines are trimmed only at creation; the update branch sets the
                // spanned text unchanged.
                text = spanned.trimEnd('\n')
            }
        }
        else -> {
            (it as TextView).apply {
                setMaxLines(this@TextViewFactory.maxLines)
                text = spanned
                typeface = Typeface.create(Typeface.DEFAULT, 2131296259)
                // setTextSize with a float uses scaled pixels, so this is 15 sp.
                textSize = 15f
            }
            Unit
        }
    }
}
