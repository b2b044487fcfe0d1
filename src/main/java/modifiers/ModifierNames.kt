package modifiers

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

/** A screen's content kept clear of the system bars (the place form's made-up name). */
fun Modifier.insetsPadding(): Modifier = systemBarsPadding()
