// Written from its callers (app.search.ComposableContentLambda's tag 13) because the compiled build's body is not in the tree.
package app.ui.base

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.compose.valueOf

object SpacedText {
    /** A gap of [spacing] on [modifier], then the string [id], which the caller shows below it; [composer] comes twice in the compiled call. */
    fun spacedString(modifier: Modifier, spacing: Dp, composer: Composer, id: Int, composer2: Composer): String = valueOf(composer) {
        Spacer(modifier.height(spacing))
        stringResource(id)
    }
}
