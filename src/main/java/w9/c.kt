package w9

import android.app.Application
import app.game.GameViewModel
import cz.ixderen.argame.data.DeveloperConfigRepo

/**
 * The view model that FeatureFactory's 15 builds as FormSubmitViewModel, under Hilt's key w9.c
 * (SubComponent's key of that index). No screen asks for it, so it holds only what its factory
 * hands it.
 */
class c(application: Application, developerConfigRepo: DeveloperConfigRepo) :
    GameViewModel(application, developerConfigRepo)
