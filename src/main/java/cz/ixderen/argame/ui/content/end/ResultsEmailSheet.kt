/*
 * Bottom sheet form for e-mailing results. The send button's tint tracks whether the typed text
 * looks like an e-mail address, re-evaluated at construction and on each text change through the
 * companion's updateSendButton. setLoading and showError swap the progress indicator, send button
 * and error text, and bottom padding follows system bar and keyboard insets.
 */
package cz.ixderen.argame.ui.content.end

import android.content.Context
import app.util.dpToPx
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Patterns
import androidx.core.view.updatePadding
import androidx.core.content.ContextCompat as ColorResources
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import cz.ixderen.argame.R
import app.binding.EmailFormBindingBase
import ui.sheet.BottomSheetContainer
import app.search2.SearchTextWatcher

class ResultsEmailSheet(context: Context, attrs: AttributeSet?) : BottomSheetContainer(context, attrs) {

    override val isHideable: Boolean
        get() = true

    override val isFitToContents: Boolean
        get() = true

    override fun getLayoutId(): Int {
        return R.layout.sheet_results_email
    }

    override fun updateSheetContent(systemInsets: Insets, imeInsets: Insets, original: WindowInsetsCompat) {
        // Bottom padding adds the keyboard height to the navigation bar inset so the form sits
        // above the keyboard; a 48px bar plus an 800px keyboard gives 848px.
        updatePadding(bottom = systemInsets.bottom + imeInsets.bottom)
    }

    init {
        orientation = VERTICAL

        (getViews() as EmailFormBindingBase).emailLayout.editText?.addTextChangedListener(
            SearchTextWatcher {
                updateSendButton(this, context)
            }
        )

        updateSendButton(this, context)

        updatePadding(left = 22.dpToPx, top = 22.dpToPx, right = 22.dpToPx)
    }

    /**
     * Loading shows only the progress indicator; not loading shows the send button and makes the
     * error text visible with whatever text it already holds.
     */
    fun setLoading(loading: Boolean) {
        (getViews() as EmailFormBindingBase).errorText.isVisible = !loading
        (getViews() as EmailFormBindingBase).progressIndicator.isVisible = loading
        (getViews() as EmailFormBindingBase).sendEmail.isVisible = !loading
    }

    /** Re-tints the send button for the typed address (SwitchLambda's kind 22). */
    fun onTextChanged(context: Context) = updateSendButton(this, context)

    fun showError(message: String) {
        setLoading(false)
        (getViews() as EmailFormBindingBase).errorText.isVisible = true
        (getViews() as EmailFormBindingBase).errorText.text = message
    }

    companion object {

        private fun updateSendButton(parent: ResultsEmailSheet, context: Context) {
            val text = (parent.getViews() as EmailFormBindingBase).emailLayout.editText?.text?.toString() ?: ""

            (parent.getViews() as EmailFormBindingBase).sendEmail.backgroundTintList = if (text.isBlank()
                    || TextUtils.isEmpty(text)
                    || !Patterns.EMAIL_ADDRESS.matcher(text).matches()) ColorResources.getColorStateList(
                    context,
                    R.color.secondaryDarkColor
            ) else null
        }

    }
}
