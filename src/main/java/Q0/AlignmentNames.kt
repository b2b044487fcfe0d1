package Q0

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/* Maps the compiled build's shrunk names of ui's Alignment and Modifier companions (package Q0). */
object a_2 {
    val w = Alignment.TopStart
    val X = Alignment.Center
    val d0 = Alignment.BottomCenter
    val f0 = Alignment.Top
    val g0 = Alignment.CenterVertically
    val h0 = Alignment.Bottom
    val i0 = Alignment.Start
    val j0 = Alignment.CenterHorizontally
    val k0 = Alignment.End
}

object j_2 {
    val a = Modifier
}

typealias m_2 = Modifier

typealias d_2 = Alignment

/** Modifier.then. */
fun Modifier.b(other: Modifier): Modifier = then(other)

// ---- app.resultutil.AppScreens' hand-built layouts.

/** A vertical alignment (a Row's). */
typealias c = Alignment.Vertical

/** Alignment.TopEnd, beside TopStart (w) among the companion's values. */
val a_2.y: Alignment get() = Alignment.TopEnd

/* ScreenLambda2's kind 6: Alignment.TopCenter, between TopStart (w) and TopEnd (y). */
val a_2.x: Alignment get() = Alignment.TopCenter
