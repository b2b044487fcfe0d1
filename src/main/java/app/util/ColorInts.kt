package app.util

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** A colour held as a Compose Color's packed value, as an ARGB int for android.graphics. */
fun Long.toColor(): Int = Color(toULong()).toArgb()

fun Color.toColor(): Int = toArgb()
