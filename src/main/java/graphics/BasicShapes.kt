package graphics

import androidx.compose.ui.graphics.RectangleShape

/* The compiled build's made-up name of ui's basic shapes. */
object BasicShapes {
    val rectangle = RectangleShape
}
