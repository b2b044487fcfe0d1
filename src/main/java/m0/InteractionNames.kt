package m0

import androidx.compose.foundation.interaction.MutableInteractionSource

/* Maps the compiled build's shrunk name of foundation's interaction source (m0.l_2) onto it. */
typealias l_2 = MutableInteractionSource

/** MutableInteractionSource(). */
fun l_2(): MutableInteractionSource = MutableInteractionSource()
