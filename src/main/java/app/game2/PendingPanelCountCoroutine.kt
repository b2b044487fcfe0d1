/*
 * Shows an alert sheet telling the player how many panels are open on the map. The sheet uses the
 * game's avatar as its icon and has an OK button with no approve action.
 */
package app.game2

import cz.ixderen.argame.R
import cz.ixderen.argame.ui.content.map.GameMapActivity
import kotlinx.coroutines.delay

suspend fun PendingPanelCountCoroutine(activity: GameMapActivity) {
    // Counts panels whose isOnMap() is true. A missing config or a missing panel list gives a
    // count of 0.
    val pending = activity.state.gameConfigFlow.value?.gamePanels?.filter { it.isOnMap() }?.size ?: 0
    // The count is taken before this delay, while the config for the icon is read again after it.
    delay(100L)
    val alertSheet = activity.binding().alertSheet
    val gameData = activity.state.gameConfigFlow.value
    alertSheet.showSheet(
        icon = activity.state.resolveFilePath(gameData?.gameInfo?.avatarImageUrl),
        title = activity.getString(R.string._NameLabel),
        description = activity.getString(R.string.Game2_OpenPanels) + " " +
            activity.resources.getQuantityString(R.plurals._DiscoverableObjectsQuantity, pending, pending) +
            ". " + activity.getString(R.string.Game2_OpenPanelsOnMap),
        approveBtnText = activity.getString(R.string.GenericButtonOk), onApprove = null
    )
}
