/*
 * Shows a free-text question. onCreate maps the question panel onto ScreenData for a
 * ScreenDataViewModel: the title, text and button title are copied, and the two media URLs and
 * sources fill the logo and avatar fields. onApplyInsets pads the scroll view, including the extra
 * bottom inset, and replaces the watcher on the input field. answerType is "text".
 */
package cz.ixderen.argame.ui.content.question.text

import android.os.Bundle
import android.text.TextWatcher
import cz.ixderen.argame.ui.views.TopBarView
import app.binding.TextBindingBase
import androidx.core.graphics.Insets
import cz.ixderen.argame.ui.content.question.BaseQuestionActivity
import app.screen.ScreenData
import app.screen.ScreenDataViewModel
import androidx.core.widget.doAfterTextChanged
import androidx.core.view.WindowInsetsCompat

class TextActivity : BaseQuestionActivity<ScreenDataViewModel>(ScreenDataViewModel::class, 2){

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Holds the watcher attached on the last inset pass, so the next pass can remove it first and
     * only one stays on the field.
     */
    private var inputWatcher: TextWatcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(viewModel as ScreenDataViewModel) {
            // questionText2 and questionText both take content2, so they always hold the same text.
            screenData.value = questionPanel.run {
                // footerText is always null on this screen.
                ScreenData(
                    footerText = null,
                    questionTitle = content1,
                    questionText = content2,
                    buttonText = button1Title,
                    logoUrl = media1Url,
                    logoAuthor = media1Source,
                    avatarUrl = media2Url,
                    avatarAuthor = media2Source,
                    questionText2 = content2,
                )
            }
        }
    }

    override fun onApplyInsets(
        insets: Insets,
        extraInsets: Insets,
        original: WindowInsetsCompat
    ) {
        with((binding as TextBindingBase).scrollView) {
            setPadding(
                paddingLeft,
                insets.top,
                paddingRight,
                insets.bottom + extraInsets.bottom
            )
        }

        (binding as TextBindingBase).inputLayout.editText?.let { field ->
            inputWatcher?.let { field.removeTextChangedListener(it) }
            // editText can be null, in which case neither the removal nor the attach happens.
            inputWatcher = field.doAfterTextChanged { }
        }
    }

    override fun getTopBar(): TopBarView = (binding as TextBindingBase).topBar

    override val answerType: String get() = "text"
}
