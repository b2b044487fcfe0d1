package cz.ixderen.argame.ui.content.question.twobuttons

import android.os.Bundle
import buttons.TwoButtonsState
import buttons.TwoButtonsViewModel
import cz.ixderen.argame.data.model.request.GameActivityRequest
import cz.ixderen.argame.ui.views.TopBarView
import databinding.TwoButtonsBindingBase
import insets.ScreenInsets
import app.location3.DebugFlags
import question.BaseQuestionActivity
import windowstate.ScrollableState

class TwoButtonsActivity : BaseQuestionActivity<TwoButtonsViewModel>(TwoButtonsViewModel::class, 3){

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The button labels are set twice: once in the state and again directly on the binding
        // after it, both from the same gamePanel titles.
        with(viewModel as TwoButtonsViewModel) {
            state.value = gamePanel.run {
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

        (binding as TwoButtonsBindingBase).button1.text = gamePanel.button1Title
        (binding as TwoButtonsBindingBase).button2.text = gamePanel.button2Title
    }

    override fun applyWindowInsets(
        insets: ScreenInsets,
        extraInsets: ScreenInsets,
        original: ScrollableState
    ) {
        with((binding as TwoButtonsBindingBase).nestedScrollView) {
            setPadding(
                paddingLeft,
                insets.top,
                paddingRight,
                insets.bottom
            )
        }
    }

    override fun getTopBar(): TopBarView = (binding as TwoButtonsBindingBase).topBar

    override fun getQuestionType(): String = "2_buttons"

    /**
     * button is sent unchanged as questionPanel2Choice. When reportsToServer is false nothing is
     * sent and submit(null, false) runs at once. Otherwise handleSuccessResponse runs only on a
     * successful response.
     */
    fun submitAnswer(button: Int){
        if (reportsToServer) with(viewModel as TwoButtonsViewModel) {
            // The coordinates are null whenever DebugFlags.location is null. The panel is
            // identified by gamePanel.panelId, not the id used for the state, and gameActivityGuid
            // is always null.
            startRequest(
                request = GameActivityRequest(
                    GpsLatitude = DebugFlags.location?.latitude,
                    GpsLongitude = DebugFlags.location?.longitude,
                    questionPanel2Id = gamePanel.panelId,
                    triggerType = "question_panel_2_buttons",
                    gameActivityGuid = null,
                    questionPanel2Choice = button,
                    gameActivityUid = sessionId
                ),
                success = ::handleSuccessResponse
            )
        } else submit(null, false)
    }
}
