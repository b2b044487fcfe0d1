package app.callbacks

import androidx.compose.runtime.MutableState

/**
 * The game detail's launch choice (kind 16): no choice yet (null) asks for it ([dialogState]);
 * a choice closes that question, forgets the progress shown ([progressState]) when the game
 * starts again (false), then runs [launch] with it, the detail's SurveyLaunchLambda (false: start
 * afresh, true: the group sessions).
 */
class StateCallbackLambda(
    private val launch: (Any?) -> Any?,
    private val progressState: MutableState<Int?>,
    private val dialogState: MutableState<Boolean>,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(choice: Any?): Any? {
        dialogState.value = choice == null
        if (choice == null) return Unit
        if (choice == false) progressState.value = null
        return launch(choice)
    }
}
