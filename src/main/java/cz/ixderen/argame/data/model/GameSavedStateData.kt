/*
 * Holds one game's saved progress: seen flags, lists of panel numbers grouped by state, the
 * current stop, and the last completed panel's location.
 */
package cz.ixderen.argame.data.model

import androidx.annotation.Keep
import com.google.android.gms.maps.model.LatLng

@Keep
data class GameSavedStateData(
    var isGameDeactivated : Boolean = false,
    var descriptionSeen : Boolean = false,
    var firstPanelSeen : Boolean = false,
    var landscapeDialogSeen : Boolean = false,
    val seenNotifications : ArrayList<Int> = ArrayList(),
    val achievedPanels : ArrayList<Int> = ArrayList(),
    val visitedPanels : ArrayList<Int> = ArrayList(),
    val successfulPanels : ArrayList<Int> = ArrayList(),
    val unsuccessfulPanels : ArrayList<Int> = ArrayList(),
    val answerClosedPanels : ArrayList<Int> = ArrayList(),

    var currentStop : Int = 1,

    /**
     * Location of the last completed panel, or null by default
     */
    var locationOfLastCompletedPanel : LatLng? = null
) {
    /**
     * Only the successful and unsuccessful lists count, so a visited panel isn't complete; null
     * gives false because the lists hold non-null numbers.
     */
    fun isCompletedPanel(panel: Int?) = successfulPanels.contains(panel) || unsuccessfulPanels.contains(panel)
}
