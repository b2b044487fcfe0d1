/*
 * Shows a loading placeholder: a box that fills all available space with a 24 dp circular progress
 * indicator centred in it. It is an object with an invoke operator taking an
 * AnimatedVisibilityScope, so callers use it like a composable function.
 */
package app.place.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object AnimatedVisibilityContent {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
    ) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp).align(Alignment.Center)
            )
        }
    }
}
