/*
 * Shows a one-button question screen. After the base activity's onCreate, the current question
 * panel's texts, button title, both media URLs with their sources, and the panel id are copied
 * into a OneButtonState on the view model. onApplyInsets pads the scroll view for the system bars,
 * and answerType labels the answers from this screen as "1_button".
 */
package cz.ixderen.argame.ui.content.question.onebutton

import android.os.Bundle
import cz.ixderen.argame.ui.views.TopBarView
import app.binding.OneButtonBindingBase
import androidx.core.graphics.Insets
import cz.ixderen.argame.ui.content.question.BaseQuestionActivity
import androidx.core.view.WindowInsetsCompat

class OneButtonActivity : BaseQuestionActivity<OneButtonViewModel>(OneButtonViewModel::class, 0){

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(viewModel as OneButtonViewModel) {
            // run makes questionPanel the receiver, so content1 becomes the title and content2 the
            // message. The media1Source and media2Source values land in the Urltype fields.
            state.value = questionPanel.run {
                OneButtonState(
                    title = content1,
                    message = content2,
                    button = button1Title,
                    media1Url = media1Url,
                    media1Urltype = media1Source,
                    media2Url = media2Url,
                    media2Urltype = media2Source,
                    questionPanelId = id,
                )
            }
        }
    }

    override fun onApplyInsets(
        insets: Insets,
        extraInsets: Insets,
        original: WindowInsetsCompat
    ) {
        with((binding as OneButtonBindingBase).scrollView) {
            // Left and right padding are kept as they are, while top and bottom are replaced by
            // the inset values. Unlike TextActivity, extraInsets.bottom is not added here.
            setPadding(
                paddingLeft,
                insets.top,
                paddingRight,
                insets.bottom
            )
        }
    }

    override fun getTopBar(): TopBarView = (binding as OneButtonBindingBase).topBar

    override val answerType: String get() = "1_button"
}
