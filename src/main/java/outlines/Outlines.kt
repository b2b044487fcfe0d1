package outlines

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.valueOf

/* The compiled build's made-up name of a section's gap and title (outlines.Outlines). */
object Outlines {
    /** Emits a [spacing] dp gap, then gives the string [id] (the title that follows it). */
    fun spacedString(modifier: Modifier, spacing: Float, composer: Composer, id: Int, stringComposer: Composer): String =
        valueOf(composer) {
            Spacer(modifier.height(spacing.dp))
            stringResource(id)
        }
}
