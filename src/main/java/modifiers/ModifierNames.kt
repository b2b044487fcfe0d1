package modifiers

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.draw.clip
import androidx.compose.ui.Modifier

/** A screen's content kept clear of the system bars (the place form's made-up name). */
fun Modifier.insetsPadding(): Modifier = systemBarsPadding()

/** ui's Modifier, and its companion, the empty modifier (instance). */
typealias UiModifier = androidx.compose.ui.Modifier

object EmptyModifier {
    val instance: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}

/** ui's alignments, as a hand-built box names them. */
object Alignments {
    val topStart = androidx.compose.ui.Alignment.TopStart
    val center = androidx.compose.ui.Alignment.Center
    val topEnd = androidx.compose.ui.Alignment.TopEnd
}

/** The photo picker's made-up holder of Modifier.systemBarsPadding. */
object Modifiers {
    fun systemPadding(modifier: androidx.compose.ui.Modifier) = modifier.insetsPadding()

    /** com.bumptech.glide.c.f's profile button, clipped to its shape. */
    fun clip(modifier: androidx.compose.ui.Modifier, shape: androidx.compose.ui.graphics.Shape) = modifier.clip(shape)
}
