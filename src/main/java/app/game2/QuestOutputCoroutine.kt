package app.game2

import cz.ixderen.argame.ui.content.map.GameMapActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Runs after a panel's screen returned: redraws the panel markers from the reloaded configuration
 * and saved state, so the completed panel and the next stop show at once.
 */
class QuestOutputCoroutine(private val activity: GameMapActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val config = activity.viewModel.gameConfigFlow.value ?: return
        val savedState = activity.viewModel.savedStateFlow.value ?: return
        activity.updateMarkers(config, savedState)
    }
}
