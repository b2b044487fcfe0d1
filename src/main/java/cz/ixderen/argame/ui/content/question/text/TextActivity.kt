package cz.ixderen.argame.ui.content.question.text

import android.os.Bundle
import cz.ixderen.argame.ui.views.TopBarView
import app.binding.TextBindingBase
import insets.ScreenInsets
import question.BaseQuestionActivity
import app.screen.ScreenData
import app.screen.ScreenDataViewModel
import watchers.TextChangeWatcher
import windowstate.ScrollableState

class TextActivity : BaseQuestionActivity<ScreenDataViewModel>(ScreenDataViewModel::class, 2){

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(viewModel as ScreenDataViewModel) {
            // infoText and message both take content2, so they always hold the same text.
            screenData.value = gamePanel.run {
                ScreenData(
                    id = id,
                    title = content1,
                    message = content2,
                    buttonText = button1Title,
                    media1Url = media1Url,
                    media1Urltype = media1Source,
                    media2Url = media2Url,
                    media2Urltype = media2Source,
                    infoText = content2,
                )
            }
        }
    }

    override fun applyWindowInsets(
        insets: ScreenInsets,
        extraInsets: ScreenInsets,
        original: ScrollableState
    ) {
        // Unlike the other question screens, the bottom padding adds extraInsets.bottom. This lets
        // the input scroll clear of that extra area too.
        with((binding as TextBindingBase).nestedScrollView) {
            setPadding(
                paddingLeft,
                insets.top,
                paddingRight,
                insets.bottom + extraInsets.bottom
            )
        }

        (binding as TextBindingBase).inputLayout.editText?.addTextChangedListener(
            TextChangeWatcher { }
        )
    }

    override fun getTopBar(): TopBarView = (binding as TextBindingBase).topBar

    override fun getQuestionType(): String = "text"
}
