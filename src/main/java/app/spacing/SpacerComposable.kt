// Maps the compiled build's made-up holder (app.search.ComposableContentLambda's tags 10 and 13) onto foundation-layout's Spacer in its compiled form (app.layout.Spacers).
package app.spacing

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.layout.Spacers

object SpacerComposable {
    fun spacer(composer: Composer, modifier: Modifier) = Spacers.spacer(composer, modifier)
}
