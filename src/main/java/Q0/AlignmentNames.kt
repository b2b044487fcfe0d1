package Q0

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/* Maps the compiled build's shrunk names of ui's Alignment and Modifier companions (package Q0). */
object a_2 {
    val w = Alignment.TopStart
    val X = Alignment.Center
}

object j_2 {
    val a = Modifier
}
