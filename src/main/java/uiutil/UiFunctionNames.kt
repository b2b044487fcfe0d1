// Maps the compiled build's made-up name of package uiutil onto foundation-layout's Spacer, called
// on the Composer that hand-driven code holds.
package uiutil

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.runComposable

object UiFunctions {
    fun spacer(composer: Composer, modifier: Modifier) = runComposable(composer, 0) { Spacer(modifier) }
}
