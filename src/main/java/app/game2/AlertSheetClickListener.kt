/*
 * Click listener that collapses the given alert sheet with setExpanded(false), whatever action
 * code it was built with.
 */
package app.game2

import android.view.View
import cz.ixderen.argame.ui.content.map.AlertSheet

class AlertSheetClickListener(
    private val sheet: AlertSheet,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> sheet.setExpanded(false)
            else -> sheet.setExpanded(false)
        }
    }
}
