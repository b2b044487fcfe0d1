/*
 * Turns a color resource, resolved against the context's current theme, into a Compose Color's
 * packed Long value.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.ui.graphics.Color

object ColorResolver {
    fun resolveColor(context: Context, colorRes: Int): Long {
        val colorInt = context.getResources().getColor(colorRes, context.getTheme())
        return Color(colorInt).value.toLong()
    }
}
