package O7

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.compose.runComposable
import android.content.Context
import org.joda.time.DateTime
import util.formatDate

/* Maps the compiled build's shrunk name of foundation's Spacer (O7.m0_2) onto it. */
object m0_2 {
    fun d(composer: Composer, modifier: Modifier) = runComposable(composer, 0) { Spacer(modifier) }

    /** Modifier.alpha. */
    fun e(modifier: Modifier, alpha: Float) = modifier.alpha(alpha)

    /** A comment's time in the user's date format (util.formatDate). */
    fun p(dateTime: DateTime, context: Context) = dateTime.formatDate(context)
}
