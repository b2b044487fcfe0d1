package app.map

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The map screens' layout pieces. */
object MapContentHelper {
    /** An empty space of [modifier]'s size (a row's weighted filler). */
    @Composable
    fun FillerSpace(modifier: Modifier) = Spacer(modifier)
}
