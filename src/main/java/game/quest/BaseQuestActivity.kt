/*
 * Base for activities that show one quest panel. onCreate reads the GamePanel passed under
 * "GAME_PANEL" and rejects it unless its answer type matches the subclass's answerType. It then
 * marks the panel visited in the view model and, when panels are defined before it, launches them
 * first. Subclasses end the quest through handleResponse or finishWithResult. These record success
 * or failure, add a successful panel to the saved state's achieved panels, launch any panels
 * defined after it and return a QuestOutput under "quest_output" for QuestResultContract to read.
 * questionPanel is only set in onCreate, so the label and finishing methods need onCreate to have
 * run first.
 */
package game.quest

import android.content.Intent
import android.os.Bundle

import app.game.GameActivity
import app.game.GameViewModel

import cz.ixderen.argame.R
import cz.ixderen.argame.data.model.QuestOutput
import cz.ixderen.argame.data.model.response.GameActivityResponse
import cz.ixderen.argame.data.model.response.GameConfigurationData.GamePanel

import kotlin.reflect.KClass

abstract class BaseQuestActivity<VM : GameViewModel>(
    layoutId: Int,
    viewModelClass: KClass<VM>
) : GameActivity<VM>(layoutId, viewModelClass) {

    /**
     * Assigned in onCreate; reading it before then throws, since it is lateinit.
     */
    lateinit var questionPanel: GamePanel

    val viewModel: VM get() = state

    abstract val answerType: String

    val allowsBack: Boolean = true

    fun getAttemptsLabel(): String {
        // Passes the panel's map index plus one to attempts_number: index 2 gives 3, and a missing
        // index gives 1.
        return getString(R.string.attempts_number, (questionPanel.panelIndexOnMap ?: 0) + 1)
    }

    fun handleResponse(response: GameActivityResponse?) {
        // Only a result of exactly "ok" counts as success. A null response or any other result
        // finishes as a failure, with the output shown.
        finishWithResult(response?.result == "ok", true)
    }

    open override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! makes a launch without this extra throw here, before the answer type is checked.
        questionPanel = intent.getParcelableExtra<GamePanel>("GAME_PANEL")!!
        if (questionPanel.answerType != answerType) {
            throw IllegalStateException("Question panel's answer type \"${questionPanel.answerType}\" is not required one \"${answerType}\"")
        }
        // A panel without an id is marked visited under -1.
        viewModel.markPanelVisited(questionPanel.id ?: -1)
        val panelsId = questionPanel.definedPanelsBefore
        if (panelsId != null) {
            mapResultLauncher.launch(panelsId)
        }
    }

    /**
     * A null success records neither outcome, yet the after-panels still launch and the activity
     * still finishes. With showActivityResult false, an empty intent is returned.
     */
    fun finishWithResult(success: Boolean?, showActivityResult: Boolean) {
        if (success == true) {
            questionPanel.id?.let { viewModel.markPanelSuccessful(it) }
            val viewModel = state
            // Unlike the mark call above, a panel without an id is still added to the achieved
            // panels, as -1.
            val panelId = questionPanel.id ?: -1
            val savedState = viewModel.savedState
            // Without saved state, the success is only marked in the view model.
            if (savedState != null) {
                savedState.achievedPanels.add(panelId)
                viewModel.saveState(savedState)
            }
        }
        if (success == false) {
            questionPanel.id?.let { viewModel.markPanelUnsuccessful(it) }
        }
        val panelsId = questionPanel.definedPanelsAfter
        if (panelsId != null) {
            panelResultLauncher.launch(panelsId)
        }
        val intent = Intent()
        if (showActivityResult) {
            // The reply follows the outcome: replyOk on success, and replyNok for both false and
            // null.
            intent.putExtra(
                "quest_output",
                QuestOutput(
                    questionPanel,
                    success == true,
                    if (success == true) questionPanel.replyOk else questionPanel.replyNok
                )
            )
        }
        // RESULT_OK is sent for every outcome; whether the quest succeeded travels only inside
        // QuestOutput.
        setResult(RESULT_OK, intent)
        finish()
    }

}
