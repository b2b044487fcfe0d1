package widgets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.runComposable

/* The compiled build's made-up name of foundation's Spacer (widgets.Spacers). */
object Spacers {
    fun spacer(composer: Composer, modifier: Modifier) = runComposable(composer, 0) { Spacer(modifier) }
}
