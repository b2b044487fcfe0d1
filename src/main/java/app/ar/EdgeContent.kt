/*
 * Composable that renders UiUtils.StatsRow with the four padding values fixed at construction, in
 * left, top, right, bottom order.
 */
package app.ar

import androidx.compose.runtime.Composable
import app.map.helpers.UiUtils

class EdgeContent(
    private val paddingLeft: Int,
    private val paddingTop: Int,
    private val paddingRight: Int,
    private val paddingBottom: Int,
) {
    @Composable
    operator fun invoke() {
        UiUtils.StatsRow(
            paddingLeft,
            paddingTop,
            paddingRight,
            paddingBottom,
        )
    }
}
