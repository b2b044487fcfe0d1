package cz.ixderen.argame.ui.content.question.onebutton

import android.app.Application
import app.game.GameViewModel
import cz.ixderen.argame.data.DeveloperConfigRepo
import kotlinx.coroutines.flow.MutableStateFlow

/** The question screen's view model: the texts and media of its panel, set by the activity. */
class OneButtonViewModel(application: Application, developerConfigRepo: DeveloperConfigRepo) : GameViewModel(application, developerConfigRepo) {
    val state = MutableStateFlow<OneButtonState?>(null)
}

data class OneButtonState(
    val title: String?,
    val message: String?,
    val button: String?,
    val media1Url: String?,
    val media1Urltype: String?,
    val media2Url: String?,
    val media2Urltype: String?,
    val questionPanelId: Int?,
) {
    // The names the screen's binding reads: the question, its text, the button, the first image
    // with its source line, the second image with its source line.
    val headline get() = title
    val subtitle get() = message
    val buttonText get() = button
    val imageUrl get() = media1Url
    val authorName get() = media1Urltype
    val iconUrl get() = media2Url
    val footerAuthor get() = media2Urltype
}
