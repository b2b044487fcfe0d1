package p7

import androidx.compose.foundation.clickable
import androidx.compose.material3.ripple
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/* Maps the compiled build's shrunk class p7.a_2 (app.resultutil.AppScreens' home header) onto foundation's clickable. */
object a_2 {
    /** clickable(enabled, onClick) with a ripple of [color], bounded when [bounded]; the home header's icons. */
    fun k(modifier: Modifier, onClick: () -> Any?, bounded: Boolean, enabled: Boolean, color: Color, defaults: Int) =
        modifier.clickable(null, ripple(bounded, color = color), enabled) { onClick() }
}
