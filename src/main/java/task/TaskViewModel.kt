package task

import android.app.Application
import app.game.GameViewModel
import cz.ixderen.argame.data.DeveloperConfigRepo

/** The game's view model that submits a task's text answer for its game (ApiRequestCoroutine kind 16). */
class TaskViewModel(
    application: Application,
    developerConfigRepo: DeveloperConfigRepo,
) : GameViewModel(application, developerConfigRepo)
