/*
 * Shows a 24 dp circular progress indicator inside an AnimatedVisibility block, either bare or
 * centered in a 42 dp box, the same size as the icons in ActionButtonContent.
 */
package app.followrequest

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Progress indicator content; variant 0 is a bare 24 dp indicator, the others center it in a 42 dp box. */
class AnimatedVisibilityContent(private val variant: Int) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        if (variant == 0) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp))
        } else {
            // The box keeps a 42 dp footprint while the indicator stays 24 dp.
            Box(modifier = Modifier.size(42.dp)) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp).align(Alignment.Center))
            }
        }
    }
    /**
     * spacerVariant is the only bare instance; rowVariant and columnVariant both take the boxed
     * branch, since any variant other than 0 does.
     */
    companion object {
        val spacerVariant = AnimatedVisibilityContent(0)
        val rowVariant = AnimatedVisibilityContent(1)
        val columnVariant = AnimatedVisibilityContent(2)
    }
}
