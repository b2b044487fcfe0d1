/*
 * Shows a two-button question. onCreate fills a TwoButtonsState from the question panel and also
 * writes both button titles straight onto the two buttons. submitAnswer turns a button choice into
 * a GameActivityRequest carrying the last known location, the panel id and the session id, and
 * passes the response to handleResponse. onApplyInsets pads the scroll view, and answerType is
 * "2_buttons".
 */
package cz.ixderen.argame.ui.content.question.twobuttons

import android.os.Bundle
import cz.ixderen.argame.data.model.request.GameActivityRequest
import cz.ixderen.argame.ui.views.TopBarView
import app.binding.TwoButtonsBinding
import androidx.core.graphics.Insets
import app.location3.DebugFlags
import cz.ixderen.argame.ui.content.question.BaseQuestionActivity
import androidx.core.view.WindowInsetsCompat

class TwoButtonsActivity : BaseQuestionActivity<TwoButtonsViewModel>(TwoButtonsViewModel::class, 3){

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(viewModel as TwoButtonsViewModel) {
            state.value = questionPanel.run {
                TwoButtonsState(
                    title = content1,
                    message = content2,
                    button1Text = button1Title,
                    button2Text = button2Title,
                    media1Url = media1Url,
                    media1Urltype = media1Source,
                    media2Url = media2Url,
                    media2Urltype = media2Source,
                    questionPanelId = id,
                )
            }
        }

        (binding as TwoButtonsBinding).firstButton.text = questionPanel.button1Title
        (binding as TwoButtonsBinding).secondButton.text = questionPanel.button2Title
    }

    override fun onApplyInsets(
        insets: Insets,
        extraInsets: Insets,
        original: WindowInsetsCompat
    ) {
        // Left and right padding are kept, and top and bottom take the system insets without
        // extraInsets.
        with((binding as TwoButtonsBinding).scrollView) {
            setPadding(
                paddingLeft,
                insets.top,
                paddingRight,
                insets.bottom
            )
        }
    }

    override fun getTopBar(): TopBarView = (binding as TwoButtonsBinding).topBar

    override val answerType: String get() = "2_buttons"

    /**
     * button is sent unchanged as the button choice. When allowsBack is false nothing is
     * sent and finishWithResult(null, false) runs at once. Otherwise handleResponse runs only on a
     * successful response.
     */
    fun submitAnswer(button: Int){
        // The choice between sending and finishing depends only on allowsBack.
        if (allowsBack) with(viewModel as TwoButtonsViewModel) {
            // The coordinates are null whenever DebugFlags.lastLocation is null. The panel is
            // identified by its id, and the answer id is always null.
            startRequest(
                request = GameActivityRequest(
                    lat = DebugFlags.lastLocation?.latitude,
                    lng = DebugFlags.lastLocation?.longitude,
                    gamePanelId = questionPanel.id,
                    kind = "question_panel_2_buttons",
                    gamepanelAnswerId = null,
                    button = button,
                    gameSessionId = sessionId
                ),
                callback = ::handleResponse
            )
        } else finishWithResult(null, false)
    }
}
