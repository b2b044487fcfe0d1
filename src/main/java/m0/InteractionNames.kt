// Maps the compiled build's shrunk name of foundation's MutableInteractionSource (m0.l_2) onto it.
package m0

import androidx.compose.foundation.interaction.MutableInteractionSource

typealias l_2 = MutableInteractionSource

/** MutableInteractionSource(). */
fun l_2(): MutableInteractionSource = MutableInteractionSource()
