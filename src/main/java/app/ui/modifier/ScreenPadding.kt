package app.ui.modifier

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

/** A screen's content kept clear of the system bars. */
fun Modifier.screenPadding(): Modifier = systemBarsPadding()
