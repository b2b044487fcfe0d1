package m1

import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration

/*
 * Maps the compiled build's shrunk names of ui's platform package (m1) onto it: the composition
 * locals that a hand-built layout node reads (m1.e0_2) and the view configuration (m1.J0_2).
 */
object e0_2 {
    val e = LocalDensity
    val k = LocalLayoutDirection
    val p = LocalViewConfiguration
}

typealias J0_2 = ViewConfiguration

// ---- app.resultutil.AppScreens: ui's Android composition locals.

object P_2 {
    val b = androidx.compose.ui.platform.LocalContext
}
