package ui

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/* The compiled build's made-up names of ui's alignments (ui.Alignments), mapped onto Alignment's. */
object Alignments {
    val boxContent = Alignment.TopStart
    val boxAlignment = Alignment.TopStart
    val columnContent = Alignment.Start
    val rowContent = Alignment.CenterVertically
    val bottomCard = Alignment.BottomCenter
    val centerVertically = Alignment.CenterVertically
    val rowVertical = Alignment.CenterVertically
    // com.bumptech.glide.c.f (the home map page): its box, its profile button and its menu.
    val boxDefault = Alignment.TopStart
    val buttonAlignment = Alignment.BottomEnd
    val menuAlignment = Alignment.TopEnd
}

/** ui's Modifier, and its companion, the empty modifier (INSTANCE). */
typealias UiModifier = Modifier

object EmptyModifier {
    val INSTANCE: Modifier = Modifier
}
