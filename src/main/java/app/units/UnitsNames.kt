package app.units

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

/* Maps the compiled build's made-up names of package app.units onto ui's density and sizes. */
typealias Density = androidx.compose.ui.unit.Density

/** A size packed in one Long (width in the high 32 bits, height in the low 32 bits), as onSizeChanged gives it. */
typealias PackedSize = IntSize

/** The size's packed Long. */
val IntSize.packed: Long get() = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)

/** The size of a packed Long (MultiStepLambda imports it as PackedSize). */
fun packedSizeOf(packed: Long) = IntSize((packed shr 32).toInt(), (packed and 0xffffffffL).toInt())

/** Density's Dp.toPx, in the called form. */
fun androidx.compose.ui.unit.Density.toPx(dp: Dp) = with(this) { dp.toPx() }
