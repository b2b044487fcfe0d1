package ui

import androidx.compose.ui.Alignment

/* The compiled build's made-up names of ui's alignments (ui.Alignments), mapped onto Alignment's. */
object Alignments {
    val boxContent = Alignment.TopStart
    val boxAlignment = Alignment.TopStart
    val columnContent = Alignment.Start
    val rowContent = Alignment.CenterVertically
    val bottomCard = Alignment.BottomCenter
}
