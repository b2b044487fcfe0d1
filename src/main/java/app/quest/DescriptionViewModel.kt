/*
 * Holds a description screen's texts as observable state: four separate nullable string flows and
 * one ScreenTexts flow, all starting as null.
 */
package app.quest

import android.app.Application
import app.arview.ArGameViewModel
import cz.ixderen.argame.data.DeveloperConfigRepo
import kotlinx.coroutines.flow.MutableStateFlow

class DescriptionViewModel(
    application: Application, 
    developerConfigRepo: DeveloperConfigRepo
) : ArGameViewModel(application, developerConfigRepo) {

    val headerText = MutableStateFlow(null as String?)
    val contentText = MutableStateFlow(null as String?)
    val footerText = MutableStateFlow(null as String?)
    val anotherText = MutableStateFlow(null as String?)
    
    /**
     * All five fields start null, and each new value replaces the whole set at once.
     */
    val screenTexts = MutableStateFlow(ScreenTexts(null, null, null, null, null))
}
