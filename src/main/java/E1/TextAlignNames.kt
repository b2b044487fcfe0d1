package E1

import androidx.compose.ui.text.style.TextAlign

/* Maps the compiled build's shrunk name of ui's TextAlign (E1.i_2, by its value) onto it. */
fun i_2(value: Int): TextAlign = with(TextAlign) { listOf(Left, Right, Center, Justify, Start, End) }[value - 1]
