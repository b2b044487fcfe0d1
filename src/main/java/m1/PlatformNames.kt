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

// The search field's keyboard (app.search.MultiLambda id 1): the software keyboard's controller,
// and in place of ui's internal delegating one (whose hide sends its internal HideKeyboard command)
// the same public controller.
typealias E0_2 = androidx.compose.ui.platform.SoftwareKeyboardController
typealias f0_2 = androidx.compose.ui.platform.SoftwareKeyboardController

// ---- app.resultutil.AppScreens: ui's Android composition locals.

object P_2 {
    val b = androidx.compose.ui.platform.LocalContext
}
