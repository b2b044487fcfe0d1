package cz.ixderen.argame.ui.content.question.twobuttons

import android.app.Application
import app.game.GameViewModel
import cz.ixderen.argame.data.DeveloperConfigRepo
import kotlinx.coroutines.flow.MutableStateFlow

/** The question screen's view model: the texts and media of its panel, set by the activity. */
class TwoButtonsViewModel(application: Application, developerConfigRepo: DeveloperConfigRepo) : GameViewModel(application, developerConfigRepo) {
    val state = MutableStateFlow<TwoButtonsState?>(null)
}

data class TwoButtonsState(
    val title: String?,
    val message: String?,
    val button1Text: String?,
    val button2Text: String?,
    val media1Url: String?,
    val media1Urltype: String?,
    val media2Url: String?,
    val media2Urltype: String?,
    val questionPanelId: Int?,
) {
    // The names the screen's binding reads: the first image with its source line, the text, the
    // second image with its source line.
    val thumbUrl get() = media1Url
    val author get() = media1Urltype
    val subtitle get() = message
    val imageUrl get() = media2Url
    val secondAuthor get() = media2Urltype
}
