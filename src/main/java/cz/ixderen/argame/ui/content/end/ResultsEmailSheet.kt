package cz.ixderen.argame.ui.content.end

import android.content.Context
import android.support.v4.media.session.b
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Patterns
import androidx.core.view.updatePadding
import compat.ColorResources
import cz.ixderen.argame.R
import app.binding.EmailFormBindingBase
import extensions.setVisible
import insets.ModifierNode
import ui.sheet.BottomSheetContainer
import app.search2.SearchTextWatcher
import windowinsets.InsetsSnapshot

class ResultsEmailSheet(context: Context, attrs: AttributeSet?) : BottomSheetContainer(context, attrs) {

    override val isHideable: Boolean
        get() = true

    override val isFitToContents: Boolean
        get() = true

    override fun getLayoutId(): Int {
        return R.layout.email_form
    }

    /**
     * Adds the keyboard inset so the form stays above the IME, e.g. 48 + 300 = 348 px.
     */
    override fun updateSheetContent(systemInsets: ModifierNode, imeInsets: ModifierNode, original: InsetsSnapshot) {
        updatePadding(bottom = systemInsets.bottom + imeInsets.bottom)
    }

    init {
        orientation = VERTICAL

        getViews<EmailFormBindingBase>().emailLayout.editText?.addTextChangedListener(
            SearchTextWatcher {
                updateSendButton(this, context)
            }
        )

        // Computes the tint once before any typing, since the watcher fires only on changes.
        updateSendButton(this, context)

        // Bottom padding is left to updateSheetContent.
        updatePadding(left = b.y(22), top = b.y(22), right = b.y(22))
    }

    /**
     * While loading, only the progress indicator shows. setLoading(false) also shows errorText,
     * even if it is empty.
     */
    fun setLoading(loading: Boolean) {
        getViews<EmailFormBindingBase>().errorText.setVisible(!loading)
        getViews<EmailFormBindingBase>().progressIndicator.setVisible(loading)
        getViews<EmailFormBindingBase>().sendEmail.setVisible(!loading)
    }

    fun showError(message: String) {
        setLoading(false)
        getViews<EmailFormBindingBase>().errorText.setVisible(true)
        getViews<EmailFormBindingBase>().errorText.text = message
    }

    companion object {

        /**
         * The send button gets the secondaryDarkColor tint when the text is blank or does not
         * match Patterns.EMAIL_ADDRESS; a valid address sets a null tint, leaving the default. A
         * missing edit text counts as empty. Only the tint changes here.
         */
        private fun updateSendButton(parent: ResultsEmailSheet, context: Context) {
            val text = parent.getViews<EmailFormBindingBase>().emailLayout.editText?.text?.toString() ?: ""

            parent.getViews<EmailFormBindingBase>().sendEmail.backgroundTintList = if (text.isBlank()
                    || TextUtils.isEmpty(text)
                    || !Patterns.EMAIL_ADDRESS.matcher(text).matches()) ColorResources.getColorStateList(
                    context,
                    R.color.secondaryDarkColor
            ) else null
        }

    }
}
