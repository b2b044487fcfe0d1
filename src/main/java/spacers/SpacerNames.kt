package spacers

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.runComposable

// Maps the compiled build's made-up name of foundation-layout's Spacer (package spacers).

object Spacers {
    fun spacer(composer: Composer, modifier: Modifier) = runComposable(composer, 0) { Spacer(modifier) }
}
