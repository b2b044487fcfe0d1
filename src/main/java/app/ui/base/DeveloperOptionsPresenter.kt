package app.ui.base

import android.app.Application
import app.game.GameViewModel
import cz.ixderen.argame.data.DeveloperConfigRepo

/** The developer options screen's view model; the options live in its DeveloperConfigRepo. */
class DeveloperOptionsPresenter(application: Application, developerConfigRepo: DeveloperConfigRepo) :
    GameViewModel(application, developerConfigRepo)
