package cz.ixderen.argame.ui.content.question.radiobuttons

import android.app.Application
import app.game.GameViewModel
import cz.ixderen.argame.data.DeveloperConfigRepo
import kotlinx.coroutines.flow.MutableStateFlow

/** The question screen's view model: the texts and media of its panel, set by the activity. */
class RadioButtonsViewModel(application: Application, developerConfigRepo: DeveloperConfigRepo) : GameViewModel(application, developerConfigRepo) {
    val state = MutableStateFlow<RadioButtonsContent?>(null)
}

data class RadioButtonsContent(
    val title: String?,
    val message: String?,
    val media1Url: String?,
    val media1Urltype: String?,
    val media2Url: String?,
    val media2Urltype: String?,
    val questionPanelId: Int?,
) {
    // The names the screen's binding reads: the first image with its source line, the question,
    // its text, the second image with its source line.
    val imageUrl get() = media1Url
    val imageAuthor get() = media1Urltype
    val question get() = title
    val description get() = message
    val secondImageUrl get() = media2Url
    val secondImageAuthor get() = media2Urltype
}
