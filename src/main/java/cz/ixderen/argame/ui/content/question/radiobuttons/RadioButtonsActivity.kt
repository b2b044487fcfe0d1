/*
 * Shows a single-choice question. onCreate clears optionsGroup and builds one styled RadioButton
 * per answer in the current question panel. Tapping a button stores its answer object in
 * selectedAnswer. After the buttons are built, the panel's texts, media and id are published to
 * the view model as RadioButtonsContent. onApplyInsets pads the scroll view, and answerType is
 * "radio".
 */
package cz.ixderen.argame.ui.content.question.radiobuttons

import android.os.Bundle
import app.util.dpToPx
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat as ColorCompat
import androidx.core.content.res.ResourcesCompat
import cz.ixderen.argame.R
import cz.ixderen.argame.data.model.response.GameConfigurationData
import cz.ixderen.argame.ui.views.TopBarView
import app.binding.RadioButtonsBindingBase
import androidx.core.graphics.Insets
import cz.ixderen.argame.ui.content.question.BaseQuestionActivity
import androidx.core.view.WindowInsetsCompat

class RadioButtonsActivity : BaseQuestionActivity<RadioButtonsViewModel>(RadioButtonsViewModel::class, 1){

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When answers is null, nothing is removed or added, so the group keeps whatever the
        // layout inflated. Otherwise the group is emptied first, so each answer appears exactly
        // once even if this runs again.
        questionPanel.answers?.let { answers ->
            (binding as RadioButtonsBindingBase).optionsGroup.removeAllViews()
            answers.forEach { answerData ->
                with(binding as RadioButtonsBindingBase) {
                    val radioButton = RadioButton(this@RadioButtonsActivity).apply {
                        // The !! throws if the color or font resource lookup returns null, so both
                        // resources must exist.
                        buttonTintList = ColorCompat.getColorStateList(this@RadioButtonsActivity, R.color.color_main_radio)!!
                        textSize = 15f
                        // loads the font and applies it as the typeface
                        typeface = ResourcesCompat.getFont(context, R.font.montserrat_regular)!!
                        setTextColor(ColorCompat.getColor(this@RadioButtonsActivity, R.color.color_element_in_circle))
                        // Each button gets 5dp top and bottom margins, which puts 10dp between
                        // neighbouring buttons.
                        layoutParams = RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT).apply { setMargins(0, 5.dpToPx, 0, 5.dpToPx) }
                        setPadding(10.dpToPx, 0, 0, 0)

                        text = answerData.content
                        // The choice is tracked by this click listener, not by the group's checked
                        // id. The last tapped button decides selectedAnswer.
                        setOnClickListener { selectedAnswer = answerData }
                    }

                    optionsGroup.addView(radioButton)
                    // This runs once per answer, and each call replaces the previous listener with
                    // the same empty one.
                    optionsGroup.setOnCheckedChangeListener { _, _ -> }
                }
            }
        }

        with(viewModel as RadioButtonsViewModel) {
            state.value = questionPanel.run {
                // Unlike the one-button state, no button title is passed here.
                RadioButtonsContent(
                    title = content1,
                    message = content2,
                    media1Url = media1Url,
                    media1Urltype = media1Source,
                    media2Url = media2Url,
                    media2Urltype = media2Source,
                    questionPanelId = id,
                )
            }
        }
    }

    /**
     * Stays null until a radio button is tapped, and is then the Answer object of the last tapped
     * button.
     */
    var selectedAnswer: GameConfigurationData.Answer? = null

    override fun onApplyInsets(
        insets: Insets,
        extraInsets: Insets,
        original: WindowInsetsCompat
    ) {
        with((binding as RadioButtonsBindingBase).scrollView) {
            setPadding(
                paddingLeft,
                insets.top,
                paddingRight,
                insets.bottom
            )
        }
    }

    override fun getTopBar(): TopBarView = (binding as RadioButtonsBindingBase).topBar

    override val answerType: String get() = "radio"
}
