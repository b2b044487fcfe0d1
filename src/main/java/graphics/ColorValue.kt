// Maps the compiled build's made-up name of ui-graphics' unspecified colour (read from Java as a
// packed value by app.support.SeekBarSyncCoroutine) onto the library's public API.
package graphics

import androidx.compose.ui.graphics.Color

object ColorValue {
    /** Color.Unspecified's packed value. */
    @JvmField
    val UNSPECIFIED: Long = Color.Unspecified.value.toLong()
}
