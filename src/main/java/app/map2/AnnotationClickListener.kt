/*
 * Handles taps on map point annotations. In mode 0 it treats the context as a NavController and
 * calls DataEffects.navigateUpIfNotShown. In any other mode it treats the context as the
 * GameMapActivity, decodes the tapped marker from the annotation's JSON data and reads the game
 * configuration and saved state from its GameMapViewModel. It then runs a fixed chain of gates and
 * shows the first matching message on the activity's alert sheet, or the opening sheet when every
 * gate passes. Every path returns true, so the click always counts as consumed.
 */
package app.map2

import android.location.Location
import app.binding.GameMapBindingBase
import app.game2.GameMapViewModel
import app.game2.GameMarkerData
import app.game2.PanelTextSelector
import app.game2.ShowPanelLambda
import app.location3.DebugFlags
import androidx.navigation.NavController
import ui.photoedit.DataEffects
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import cz.ixderen.argame.data.model.GameSavedStateData
import cz.ixderen.argame.data.model.GameType
import cz.ixderen.argame.data.model.response.GameConfigurationData
import cz.ixderen.argame.data.model.response.GameConfigurationData.GameInfo
import cz.ixderen.argame.data.model.response.GameConfigurationData.GamePanel
import cz.ixderen.argame.ui.content.map.AlertSheet
import cz.ixderen.argame.ui.content.map.GameMapActivity

/** Mode 0 hands the click to the navigation controller; otherwise shows the game marker sheet. */
class AnnotationClickListener(val context: Any, val mode: Int) : OnPointAnnotationClickListener {
    override fun onAnnotationClick(annotation: PointAnnotation): Boolean {
        val target = this.context
        when (this.mode) {
            0 -> {
                // A context that is not a NavController throws ClassCastException here;
                // CategoryMarkerLambda builds this mode with its NavController.
                DataEffects.navigateUpIfNotShown(target as NavController)
                return true
            }
            else -> {
                val activity = target as GameMapActivity
                // Gson turns JSON null data into a null marker, which leads to the empty return at
                // the bottom.
                val marker = activity.gson.fromJson(annotation.data, GameMarkerData::class.java)
                val configuration = (activity.viewModel() as GameMapViewModel).gameConfigFlow.value as GameConfigurationData?
                val savedState = (activity.viewModel() as GameMapViewModel).savedStateFlow.value as GameSavedStateData?
                if (marker != null && configuration != null && savedState != null) {
                    // Linear search for the GameType whose code equals the configuration's
                    // rawGameType. If no type matches, or rawGameType is null, candidate ends null
                    // and the type falls back to UNORGANIZED.
                    val iterator = GameType.entries.iterator()
                    var candidate: Any? = null
                    var code = ""
                    var info: GameInfo? = null
                    while (true) {
                        if (!iterator.hasNext()) {
                            candidate = null
                            break
                        }
                        candidate = iterator.next()
                        code = (candidate as GameType).code
                        info = configuration.gameInfo
                        if (code == info?.rawGameType) break
                    }
                    val game_type = (candidate as GameType?) ?: GameType.UNORGANIZED
                    val markerPanelIds = marker.panelIds
                    val intArray = ArrayList<Int>(markerPanelIds.size)
                    for (id in markerPanelIds) {
                        intArray.add(id.toInt())
                    }
                    // The format argument is one-based, so marker index 0 is shown as 1.
                    val markerTitle = activity.getString(2131886853, marker.index + 1)
                    val lastLocation = DebugFlags.lastLocation
                    val currentLocation = lastLocation ?: Location("")
                    val panel = marker.panel
                    val distance = currentLocation.distanceTo(panel.getLocation())
                    val firstGame = panel.firstGame == true
                    val avatarUrl = (activity.viewModel() as GameMapViewModel).resolveFilePath(panel.startAvatarUrl)
                    val panels = configuration.gamePanels
                    val linkedPanels = ArrayList<GamePanel>()
                    // Keeps, in configuration order, the configured panels whose ids the marker
                    // lists; marker ids with no configured panel are dropped.
                    for (item in panels) {
                        val linked = item as GamePanel
                        if (linked.id in intArray) linkedPanels.add(linked)
                    }
                    val pendingPanelsText: String?
                    if (game_type != GameType.UNORGANIZED) {
                        // Only non-UNORGANIZED types can have pending prerequisites.
                        // SEQUENTIAL_MANDATORY counts a linked panel as done once it is completed,
                        // and the other types once it has been visited. Example: linked panels 3
                        // and 5 with only 3 done give the list [5], and the message names panel 5.
                        val list = ArrayList<GamePanel>()
                        for (linked in linkedPanels) {
                            val done = if (game_type == GameType.SEQUENTIAL_MANDATORY) {
                                savedState.isCompletedPanel(linked.id)
                            } else {
                                linked.id in savedState.visitedPanels
                            }
                            if (!done) {
                                list.add(linked)
                            }
                        }
                        // An empty list gives null, so the sequence gate below is skipped.
                        pendingPanelsText = if (!list.isEmpty()) {
                            activity.getString(
                                if (game_type == GameType.SEQUENTIAL_MANDATORY) 2131886493 else 2131886494,
                                list.joinToString(transform = PanelTextSelector.PANEL_TEXT)
                            )
                        } else null
                    } else pendingPanelsText = null
                    val locked = marker.locked
                    // The gates run in this order and each one ends the click: locked marker, then
                    // unfinished linked panels, then distance. Each DebugFlags developer setting
                    // bypasses only its own gate.
                    if (locked && !DebugFlags.developerConfig.ignoreCompletedQuests) {
                        (activity.binding() as GameMapBindingBase).alertSheet.showMessage(
                            activity.getString(2131886615)
                        )
                        return true
                    }
                    val accessTextId = 2131886759
                    if (pendingPanelsText != null && !DebugFlags.developerConfig.ignoreSequence) {
                        (activity.binding() as GameMapBindingBase).alertSheet.showSheet(
                            avatarUrl,
                            markerTitle,
                            pendingPanelsText,
                            activity.getString(accessTextId),
                            null,
                            null,
                            null,
                            false
                        )
                        return true
                    }
                    // distanceTo returns meters, so a first-game panel opens within 50 m and any
                    // other panel within 15 m. At 30 m a first-game panel passes, while a later
                    // panel is stopped by the next check.
                    if (firstGame && distance > 50.0f && !DebugFlags.developerConfig.ignoreDistanceOnMap) {
                        (activity.binding() as GameMapBindingBase).alertSheet.showSheet(
                            avatarUrl,
                            markerTitle,
                            activity.getString(2131886345),
                            activity.getString(2131886852),
                            null,
                            null,
                            null,
                            false
                        )
                        return true
                    }
                    if (!firstGame && distance > 15.0f && !DebugFlags.developerConfig.ignoreDistanceOnMap) {
                        (activity.binding() as GameMapBindingBase).alertSheet.showSheet(
                            avatarUrl,
                            markerTitle,
                            activity.getString(2131886345),
                            activity.getString(2131886852),
                            null,
                            null,
                            null,
                            false
                        )
                        return true
                    }
                    (activity.binding() as GameMapBindingBase).alertSheet.showSheet(
                        avatarUrl,
                        markerTitle,
                        activity.getString(2131886851),
                        activity.getString(if (panel.firstGame == true) 2131886847 else accessTextId),
                        null,
                        ShowPanelLambda(activity, marker),
                        null
                    )
                    // Reached only after every gate passes, and this is the only sheet given
                    // ShowPanelLambda as its action. Its button text depends on whether the panel
                    // is the first game.
                    return true
                }
                // If the marker, configuration or saved state is missing, nothing is shown, but
                // the click is still consumed.
                return true
            }
        }
    }
}
