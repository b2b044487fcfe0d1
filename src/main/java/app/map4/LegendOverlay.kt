/*
 * Called with an animated visibility scope and a box scope; it uses the box scope to centre a
 * loading indicator with 24 dp of padding around it.
 */
package app.map4

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.components.LoadingIndicator

class LegendOverlay {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope, boxScope: BoxScope) {
        with(boxScope) {
            LoadingIndicator(Modifier.padding(24.dp).align(Alignment.Center))
        }
    }
}
