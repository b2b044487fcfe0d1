package app.screen

import android.app.Application
import app.game.GameViewModel
import cz.ixderen.argame.data.DeveloperConfigRepo
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * View model that exposes the current screen's data to the UI layer.
 *
 * Holds a [MutableStateFlow] of [ScreenData], starting with empty data.
 *
 * @property screenData Current screen data emitted to the UI
 */
class ScreenDataViewModel(application: Application, developerConfigRepo: DeveloperConfigRepo) : GameViewModel(application, developerConfigRepo) {

    /**
     * Assign a new ScreenData to change the screen. StateFlow skips a value equal to the current
     * one, and data class equality compares all nine fields.
     */
    val screenData = MutableStateFlow(
        ScreenData(
            questionTitle = null,
            questionText = null,
            questionText2 = null,
            buttonText = null,
            logoUrl = null,
            logoAuthor = null,
            avatarUrl = null,
            avatarAuthor = null,
            footerText = null
        )
    )
}
