package app.quest

import android.app.Activity
import android.app.Application
import app.game.GameViewModel
import cz.ixderen.argame.data.DeveloperConfigRepo
import cz.ixderen.argame.data.MainDescPanelPageContent
import cz.ixderen.argame.data.model.response.GameConfigurationData.GamePanel
import cz.ixderen.argame.ui.content.description.DescriptionActivity
import cz.ixderen.argame.ui.content.map.GameMapActivity
import kotlinx.coroutines.flow.MutableStateFlow

/** The game intro's view model: the pages of the game's main description panel. */
class DescriptionViewModel2(application: Application, developerConfigRepo: DeveloperConfigRepo) :
    GameViewModel(application, developerConfigRepo) {

    /** The intro pages, read from the stored game on first use. */
    val descriptionList by lazy {
        if (gameConfigFlow.value == null) loadGame()
        MutableStateFlow(gameConfigFlow.value?.getDescriptionPanel()?.second.orEmpty())
    }

    /** The same pages, under the name the intro's next button reads. */
    val listFlow get() = descriptionList

    /** The main description panel leads on to the map; any other description panel opens its screen. */
    fun getPanelActivityClass(panel: GamePanel?): Class<out Activity> =
        if (panel?.kind == "description_panel" && panel.isMain != true) DescriptionActivity::class.java
        else GameMapActivity::class.java

    /** The intro pages with their images pointed at the downloaded files. */
    fun fetchFiles(): List<MainDescPanelPageContent?> =
        descriptionList.value.map { it?.copy(imageUrl = resolveFilePath(it.imageUrl)) }
}
