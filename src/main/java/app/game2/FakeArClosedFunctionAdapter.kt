/*
 * Handles the result of a launched activity that returns an optional game panel. It shows a
 * message on the map's alert sheet, reports a "NO_AR" activity for that panel, reloads the game
 * and redraws the markers. The FunctionAdapter members make equality and hashing follow a bound
 * reference to the activity's handler rather than this adapter instance.
 */
package app.game2

import androidx.activity.result.ActivityResultCallback
import cz.ixderen.argame.data.model.request.GameActivityRequest
import cz.ixderen.argame.data.model.response.GameConfigurationData
import cz.ixderen.argame.ui.content.map.GameMapActivity
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

// Adapts GameMapActivity::onFakeArClosed to a result callback.
class FakeArClosedFunctionAdapter(
    private val activity: GameMapActivity
) : ActivityResultCallback<GameConfigurationData.GamePanel?>, FunctionAdapter {

    /**
     * The arity-1 reference is bound to this activity, so two adapters built for the same activity
     * give equal delegates.
     */
    override fun getFunctionDelegate(): Function<*> =
        FunctionReferenceImpl(1, activity, GameMapActivity::class.java, "onFakeArClosed",
            "onFakeArClosed(Lcz/ixderen/argame/data/model/response/GameConfigurationData\$GamePanel;)V", 0)

    override fun onActivityResult(result: GameConfigurationData.GamePanel?) {
        val panel = result
        val alertSheet = activity.binding().alertSheet
        alertSheet.showMessage(activity.getString(2131886729))
        // The panel id is null when the result is null, and the server's response is discarded
        // through the shared no-op callback.
        activity.state.startRequest(
            GameActivityRequest(gamePanelId = panel?.id, kind = "NO_AR"),
            IgnoreResponseLambda.IGNORE_RESPONSE
        )
        activity.state.loadGame()
        // The flows are read right after loadGame is called, with no waiting. Markers are
        // refreshed only when both the config and the saved state already hold values.
        val config = activity.state.gameConfigFlow.value
        if (config != null) {
            val savedState = activity.state.savedStateFlow.value
            if (savedState != null) {
                activity.updateMarkers(config, savedState)
            }
        }
    }

    override fun equals(other: Any?): Boolean =
        if (other is ActivityResultCallback<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
