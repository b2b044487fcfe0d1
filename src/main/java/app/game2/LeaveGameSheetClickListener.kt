/*
 * Routes a click on the leave-game sheet: action 0 runs leaveGameCallback and any other value runs
 * quitGameCallback. A null callback makes the click do nothing.
 */
package app.game2

import android.view.View
import cz.ixderen.argame.ui.content.map.LeaveGameSheet

class LeaveGameSheetClickListener(
    private val sheet: LeaveGameSheet,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> sheet.leaveGameCallback?.invoke()
            else -> sheet.quitGameCallback?.invoke()
        }
    }
}
